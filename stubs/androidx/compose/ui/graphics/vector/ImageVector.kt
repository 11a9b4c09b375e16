// Stand-in for Jetpack Compose UI graphics: ImageVector (only its name is kept).
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) : z0.f_2
