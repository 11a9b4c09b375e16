// Stand-in for kotlin-reflect's value parameter descriptor under an invented name (descriptors.*).
package descriptors

import names.MemberName
import types.KotlinType

/** A value parameter: its name and type (ValueParameterDescriptor). */
interface TypedDescriptor {
    val name: MemberName
    val type: KotlinType
}
