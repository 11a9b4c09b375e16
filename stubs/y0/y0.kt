// Stand-in for Jetpack Compose UI graphics under obfuscated names (y0.*): Painter.
package y0

/** Painter. */
interface b_2
