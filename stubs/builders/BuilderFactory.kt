// Stand-in for an HTTP client engine factory under an invented name (builders.BuilderFactory): the engine made from a configured config.
package builders

interface BuilderFactory {
    fun b(p0: Function1<Any, Any?>): Any
}
