package app.ui

/** The activity component as MainActivity's injection sees it. */
interface MainActivityInjector
