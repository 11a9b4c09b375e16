/*
 * Gives Hilt's service component manager a name in this package.
 */
package holder

import dagger.hilt.android.internal.managers.ServiceComponentManager

typealias ComponentHolder = ServiceComponentManager
