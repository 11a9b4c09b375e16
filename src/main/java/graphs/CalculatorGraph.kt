/*
 * Registers the nested graph calculator_graph, whose only destination, the calculator screen, is
 * also its start.
 */
package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import calculator.CalculatorDestination
import calculatorui.CalculatorContent

/** calculator_graph: the calculator screen as its start destination. */
fun NavGraphBuilder.calculatorGraph() {
    navigation(CalculatorDestination.INSTANCE.route, "calculator_graph") {
        // The content is the CalculatorContent object itself, passed as the composable lambda.
        composable(CalculatorDestination.INSTANCE.route, content = CalculatorContent.INSTANCE)
    }
}
