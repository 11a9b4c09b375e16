// Stand-in for kotlin-reflect's constant values under invented names (app.constants.*).
package app.constants

import names.ClassId
import names.MemberName
import types.KotlinType

/** A class literal as read from class files (ClassLiteralValue). */
data class ArgumentVisitor(val classId: ClassId, val arrayNestedness: Int)

/** An enum entry argument (EnumValue). */
data class ElementValue(val enumClassId: ClassId, val enumEntryName: MemberName)

/** A class literal argument (KClassValue.Value.NormalClass). */
data class NormalClassValue(val value: ArgumentVisitor)

/** A class literal argument (KClassValue). */
data class KClassValue(val value: NormalClassValue)

/** An array argument of a known element type (TypedArrayValue). */
data class TypedArrayValue(val value: List<Any?>, val type: KotlinType)
