/*
 * Models a home header row identified only by its section type: key, equality and hash all derive
 * from type, so two headers with one type compare equal.
 */
package home.header

import app.items.KeyedItem
import app.section.SectionType

class HomeHeaderViewState(
  val type: SectionType
) : KeyedItem {
  /**
   * The key is the simple class name followed directly by type.name, with no separator.
   */
  override val key: String = HomeHeaderViewState::class.java.simpleName + type.name

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeHeaderViewState) return false
    return type == other.type
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String = "HomeHeaderViewState(type=$type)"
}
