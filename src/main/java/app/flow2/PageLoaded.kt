/*
 * Page state holding the rows: UnitSystem cells first, then LengthUnit cells.
 */
package app.flow2

data class PageLoaded(
    val items: List<Any>
)
