// Stand-in for kotlin-reflect's serialized class message under an invented name (protobuf.*).
package protobuf

/** A class's serialized metadata (ProtoBuf.Class). */
interface ClassData
