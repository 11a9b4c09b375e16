/*
 * Runs one action on `state` chosen by `kind`: 0 calls `d`, 1 calls `b(false)`, 2 calls `l` and
 * any other calls `m`. Every branch then resets `stateHolder`'s value to `A.n_2.a`.
 */
package R

class SelectionActionLambda(
    val stateHolder: A.q_2,
    val state: O_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> run {
            state.d()
            stateHolder.a.value = A.n_2.a
        }
        1 -> run {
            state.b(false)
            stateHolder.a.value = A.n_2.a
        }
        2 -> run {
            state.l()
            stateHolder.a.value = A.n_2.a
        }
        else -> run {
            state.m()
            stateHolder.a.value = A.n_2.a
        }
    }
}
