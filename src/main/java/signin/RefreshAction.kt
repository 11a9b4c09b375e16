package signin

/** Asks the sign-in screen to show its state again. */
object RefreshAction : UiEvent
