// Stand-in for ConstraintLayout for Compose under obfuscated names (n1.*): the constrain scope and a dimension.
package n1

typealias c_2 = androidx.constraintlayout.compose.ConstrainScope

/** A dimension given by a value or a symbol such as "spread". */
class m_2(val value: Any?, val symbol: String)
