package items

/** The list item with a key under the name the settings cells use; one concept with app.items.KeyedItem. */
interface KeyedItem : app.items.KeyedItem
