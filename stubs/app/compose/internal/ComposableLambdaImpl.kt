// Stand-in for Jetpack Compose runtime: ComposableLambdaImpl as the in-tree compose helpers name it.
package app.compose.internal

typealias ComposableLambdaImpl = i0.b_2
