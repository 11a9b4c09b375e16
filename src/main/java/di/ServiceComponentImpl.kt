package di

import dagger.hilt.android.components.ServiceComponent
import messaging.MessagingEntryPoint

/**
 * The service component: the services read their dependencies from the app component.
 */
class ServiceComponentImpl(val appComponent: AppComponentImpl) : ServiceComponent, MessagingEntryPoint
