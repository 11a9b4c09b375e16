// Stand-in for Jetpack Compose animation under invented names (animation.*).
package animation

interface AnimatedContentScope
