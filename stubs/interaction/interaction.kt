// Stand-in for Jetpack Compose foundation under an invented name (interaction.MutableInteractionSource).
package interaction

interface MutableInteractionSource
