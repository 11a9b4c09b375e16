/*
 * Gives Hilt's internal retained-lifecycle implementation a name in this package.
 */
package hilt.viewmodel

typealias RetainedLifecycle = dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
