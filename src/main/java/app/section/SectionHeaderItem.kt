package app.section

import app.items.KeyedItem

enum class SectionType { ANALYTICS, OTHER }

data class SectionHeaderItem(val type: SectionType) : KeyedItem {
    override val key: String = SectionHeaderItem::class.java.simpleName + type.name
}
