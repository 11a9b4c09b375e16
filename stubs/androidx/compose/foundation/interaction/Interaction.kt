// Stand-in for Jetpack Compose foundation interactions: a source that never emits (nothing is pressed or dragged here).
package androidx.compose.foundation.interaction

interface InteractionSource

open class MutableInteractionSource : InteractionSource, I.m_2, interaction.MutableInteractionSource, interactions.MutableInteractionSource

