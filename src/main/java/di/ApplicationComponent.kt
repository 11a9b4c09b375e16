package di

import dagger.hilt.internal.GeneratedComponent

/** The application component's type, as FitJournalApplication sees it. */
interface ApplicationComponent : GeneratedComponent
