/*
 * Holds one JVM member's owner class, name, parameter descriptors and return descriptor, and joins
 * them once into a full descriptor string. Equality and hashing use only the four constructor
 * fields, so two instances are equal only when every part matches.
 */
package jvm.signatures

//
// Describes a JVM member by its owner class, name, parameter descriptors and return type
//

class NameAndSignature(
    @JvmField val classInternalName: String,
    @JvmField val name: kotlin.reflect.jvm.internal.impl.name.Name,
    @JvmField val parameters: String,
    @JvmField val returnType: String,
) {
    @JvmField
    val fullDescriptor = classInternalName + "." + name.toString() + "(" + parameters + ")" + returnType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameAndSignature) return false

        if (classInternalName != other.classInternalName) return false
        if (name != other.name) return false
        if (parameters != other.parameters) return false
        if (returnType != other.returnType) return false

        return true
    }

    /**
     * The four fields are mixed with the multiplier 31 in the same order that equals compares
     * them, and fullDescriptor is left out because it is derived from them.
     */
    override fun hashCode(): Int {
        var result = classInternalName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + returnType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NameAndSignature(classInternalName=$classInternalName, name=$name, parameters=$parameters, returnType=$returnType)"
    }
}
