package calculator

/** The calculator screen, the start of calculator_graph. */
class CalculatorDestination private constructor() {
    val route get() = "calculator"

    companion object {
        @JvmField
        val INSTANCE = CalculatorDestination()
    }
}
