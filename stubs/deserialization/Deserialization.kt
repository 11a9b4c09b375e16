// Stand-in for kotlin-reflect's class data lookup under invented names (deserialization.*).
package deserialization

import names.ClassId
import names.NameLookup
import protobuf.ClassData
import sources.SourceElements
import versions.BinaryVersion

/** Serialized class data with what is needed to read it (ClassData). */
data class ClassDescriptor(val nameLookup: NameLookup, val classData: ClassData, val version: BinaryVersion, val source: SourceElements)

/** Finds the serialized data of a class (ClassDataFinder). */
interface ClassFinder {
    fun findClassData(classId: ClassId): ClassDescriptor?
}
