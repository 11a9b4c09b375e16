package app.workout4

/** Sent on the set screen's event channel when saving the set failed. */
class EditorEvent : SelectSetTarget
