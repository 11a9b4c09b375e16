/*
 * Supplies the calculator destination's navigation content and the screen it shows.
 * CalculatorContent is a single function object with the navigation content signature, and it
 * draws CalculatorScreen for any entry. The screen keeps both inputs and the last evaluation in
 * remembered state. Calculate hands weight, then reps, as raw text to OneRepMaxCalculator and
 * stores the result, which then picks the message shown.
 */
package calculatorui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.calc.OneRepMaxCalculator
import kz.torvelin.fitjournal.R
import serialization.EvaluationResult

/** The calculator destination's content. */
class CalculatorContent private constructor() : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The scope and the back-stack entry are ignored, so every entry draws the same screen.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = CalculatorScreen()

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    companion object {
        @JvmField
        val INSTANCE = CalculatorContent()
    }
}

/** Weight and repetitions typed in; Calculate shows the one-repetition maximum, or asks for the empty field. */
@Composable
fun CalculatorScreen() {
    // Plain remember: the typed text and the result are lost whenever the composition is
    // recreated, for example on a configuration change.
    var weight by remember { mutableStateOf("") }
    var reps by remember { mutableStateOf("") }
    // Null until the first press, so nothing is shown below the button before then.
    var result by remember { mutableStateOf<EvaluationResult?>(null) }
    Column {
        TextField(weight, { weight = it }, label = { Text(stringResource(R.string.calculator_weight)) })
        TextField(reps, { reps = it }, label = { Text(stringResource(R.string.calculator_reps)) })
        // The list order is weight, then reps, and a new calculator is created on each press.
        Button(onClick = { result = OneRepMaxCalculator().evaluate(listOf(weight, reps)) }) {
            Text(stringResource(R.string.calculator_calculate))
        }
        result?.let {
            // A null value after a press shows the fill-all-fields prompt instead of a number.
            val max = it.value
            Text(if (max == null) stringResource(R.string.calculator_fill_all_fields)
                else stringResource(R.string.calculator_result, stringResource(R.string.exercise_max), max))
        }
    }
}
