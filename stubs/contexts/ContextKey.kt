// Stand-in for a coroutine context key under an invented name (contexts.*).
package contexts

interface ContextKey
