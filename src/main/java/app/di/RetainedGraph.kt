package app.di

import di.AppComponentImpl

/** The activity-retained component: it outlives configuration changes of one activity. */
class RetainedGraph(@JvmField val applicationGraph: AppComponentImpl)
