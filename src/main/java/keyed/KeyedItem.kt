package keyed

/** The list item with a key under the name the workout and navigation items use; one concept with app.items.KeyedItem. */
interface KeyedItem : app.items.KeyedItem
