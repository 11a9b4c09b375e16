// Stand-in for Jetpack Compose foundation under an invented name (interactions.MutableInteractionSource).
package interactions

interface MutableInteractionSource
