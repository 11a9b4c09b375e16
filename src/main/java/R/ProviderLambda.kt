/*
 * Calls `provider.a()` each time it is invoked and returns that value passed through
 * `app.common.C_2.F`.
 */
package R

class ProviderLambda(val provider: l, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any? = provider.a()
        return when (kind) {
            0 -> app.common.C_2.F(result)
            else -> app.common.C_2.F(result)
        }
    }
}
