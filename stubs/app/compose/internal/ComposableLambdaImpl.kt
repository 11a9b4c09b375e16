// Stand-in for Jetpack Compose runtime: ComposableLambdaImpl (and ActionList) as the in-tree compose helpers name it.
package app.compose.internal

typealias ComposableLambdaImpl = lambdas.ComposableLambdaImpl

/** A remembered composable lambda under another invented name. */
class ActionList(block: Any?, key: Int, tracked: Boolean) : lambdas.ComposableLambdaImpl(block, key, tracked)
