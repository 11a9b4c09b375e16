// Stand-in for Jetpack Compose runtime: ComposableLambdaImpl (and ActionList) as the in-tree compose helpers name it.
package app.compose.internal

typealias ComposableLambdaImpl = i0.b_2

/** A remembered composable lambda under another invented name. */
class ActionList(block: Any?, key: Int, tracked: Boolean) : i0.b_2(block, key, tracked)
