// Stand-in for Jetpack Compose UI text under obfuscated names (U0.*): TextStyle.
package U0

/** TextStyle. */
interface M_2
