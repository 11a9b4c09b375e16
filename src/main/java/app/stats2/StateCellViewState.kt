package app.stats2

/** A cell of the measurement details list. */
typealias StateCellViewState = app.items.KeyedItem
