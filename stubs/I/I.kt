// Stand-in for Jetpack Compose foundation under obfuscated names (I.*): MutableInteractionSource.
package I

/** MutableInteractionSource. */
interface m_2
