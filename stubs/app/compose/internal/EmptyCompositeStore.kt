// Stand-in for Jetpack Compose runtime: the thread-keyed map of SnapshotThreadLocal (ThreadMap) as the in-tree compose helpers name it.
package app.compose.internal

/** Values keyed by thread id: [size] entries, sorted [keys] and their [values]. */
class EmptyCompositeStore(val size: Int, val keys: LongArray, val values: Array<Any?>)
