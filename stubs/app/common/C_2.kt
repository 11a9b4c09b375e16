// Stand-in for Jetpack Compose Foundation's scroll modifier under an obfuscated name (app.common.C_2.R: verticalScroll).
package app.common

import androidx.compose.ui.Modifier

object C_2 {
    @JvmStatic fun R(modifier: Modifier, state: z.u0_2): Modifier = modifier
}
