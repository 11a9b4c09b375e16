// Stand-in for emoji2's emoji span under an invented name (spans.*).
package spans

/** A span drawing one emoji over its range. */
abstract class GlyphSpan
