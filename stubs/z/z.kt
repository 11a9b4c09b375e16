// Stand-in for Jetpack Compose Foundation under an obfuscated name (z.u0_2: ScrollState).
package z

interface u0_2
