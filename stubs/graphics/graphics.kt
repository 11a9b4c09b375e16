// Stand-in for Jetpack Compose UI graphics under an invented name (graphics.IconPainter: a painter).
package graphics

interface IconPainter
