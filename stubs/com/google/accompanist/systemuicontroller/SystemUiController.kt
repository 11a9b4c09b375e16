// Stand-in for accompanist-systemuicontroller: rememberSystemUiController.
package com.google.accompanist.systemuicontroller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Takes no window argument, unlike accompanist's version.
 */
@Composable
fun rememberSystemUiController(): V5.SystemUiController = currentComposer.cache(-4001) { V5.SystemUiController() }
