// Stand-in for kotlin-reflect's types under an invented name (types.*).
package types

/** A type (KotlinType). */
interface KotlinType
