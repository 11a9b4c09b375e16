package app.flow2

/** What the units screen asks of its view model. */
sealed interface ComposeAction

object NavigateUp : ComposeAction
