package app.ui

/** The activity component as StartActivity's injection sees it. */
interface StartActivityInjector
