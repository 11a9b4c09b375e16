/*
 * A mutable int box whose toString shows its value and its hex hash code.
 */
package app.compose.internal

class IntHolder {
    var element: Int = 0
    override fun toString(): String {
        return "IntRef(element = $element)@" + hashCode().toString(16)
    }
}
