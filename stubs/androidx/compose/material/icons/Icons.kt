// Stand-in for Jetpack Compose material icons: each icon is an ImageVector that carries its name.
package androidx.compose.material.icons

object Icons {
    object Filled
    val Default get() = Filled
}
