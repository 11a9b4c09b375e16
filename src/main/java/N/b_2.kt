/*
 * Pointer-input entry that hands an a_2 handler, built on the same owner, to a.a_2.n.
 */
package N

import F0.M_2

class b_2(private val owner: c_2) : suspend (M_2) -> Unit {
    override suspend fun invoke(scope: M_2) {
        a.a_2.n(scope, a_2(owner))
    }
}
