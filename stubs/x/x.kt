// Stand-in for Jetpack Compose animation under obfuscated names (x.*).
package x

/** AnimatedContentScope. */
interface p_2
