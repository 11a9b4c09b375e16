package app.di

import di.AppComponentImpl

/** Entry point into the application component, as the view-model factory reaches it. */
interface ApplicationGraph {
    val applicationGraph: AppComponentImpl
}
