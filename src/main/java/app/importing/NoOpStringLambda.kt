/*
 * String callbacks that ignore their argument; the five companion instances differ only by an id
 * that invoke never reads.
 */
package app.importing

internal class NoOpStringLambda(private val id: Int) : Function1<String, Unit> {
    override fun invoke(value: String) {
    }

    companion object {
        val INSTANCE_0 = NoOpStringLambda(0)
        val INSTANCE_1 = NoOpStringLambda(1)
        val INSTANCE_2 = NoOpStringLambda(2)
        val INSTANCE_3 = NoOpStringLambda(3)
        val INSTANCE_4 = NoOpStringLambda(4)
    }
}
