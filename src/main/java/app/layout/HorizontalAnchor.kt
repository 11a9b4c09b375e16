package app.layout

/** A horizontal anchor of a constrained item: 0 is its top, 1 its bottom. */
class HorizontalAnchor(val id: Any, val index: Int)
