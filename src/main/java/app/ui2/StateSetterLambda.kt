/*
 * Writes its argument into one state holder. Kind 2 stores the negated Boolean, kinds 8 and 9
 * store the Boolean unchanged, and every other kind stores an AnnotatedText.
 */
package app.ui2

import dimens.Dimens
import input.AnnotatedText
import runtime.MutableStateHolder

class StateSetterLambda(@JvmField val state: MutableStateHolder<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                // A kind 2 call with true stores false.
                val newState = !(p1 as Boolean)
                val spacing = Dimens.spacing
                state.setValue(newState)
            }

            8 -> {
                val newState = p1 as Boolean
                state.setValue(newState)
            }

            9 -> {
                val newState = p1 as Boolean
                state.setValue(newState)
            }

            else -> {
                val newState = p1 as AnnotatedText
                state.setValue(newState)
            }

        }
    }
}
