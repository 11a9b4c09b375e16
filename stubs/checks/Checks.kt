// Stand-in for emoji2's precondition helper under an invented name (checks.*).
package checks

object Checks {
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
