package app.nav

/** The photo viewer's state: nothing yet, or the photos with the one to show. */
sealed interface CoroutineState {
    object Initial : CoroutineState
}
