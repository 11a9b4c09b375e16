package app.items

/** A list item whose key tells it apart from the other items across updates. */
interface KeyedItem {
    val key: String
}
