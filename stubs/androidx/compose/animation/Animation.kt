// Stand-in for Jetpack Compose animation: scopes (content is shown without animating).
package androidx.compose.animation

interface AnimatedVisibilityScope
interface AnimatedContentScope : AnimatedVisibilityScope
