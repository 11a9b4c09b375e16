package exercise.editor

/** The back button of the exercise form. */
internal data object NavigateUpAction : EmptyCompositeStore
