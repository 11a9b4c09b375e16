// Stand-in for kotlin-reflect's metadata version under an invented name (versions.*).
package versions

/** The version of serialized metadata. */
interface BinaryVersion
