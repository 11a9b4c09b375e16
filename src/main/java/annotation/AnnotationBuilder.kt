/*
 * Collects annotation data for a named descriptor. addEntry appends a type string with index-keyed
 * arguments to a private list. setTypeDesc and setEntries instead overwrite the single
 * defaultValue pair.
 */
package annotation

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers as AnnotationValue
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo as AnnotationArguments
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType as TypeDeclaration
import app.dispatch2.TaskHolder

class AnnotationBuilder(
    dispatch: TaskHolder,
    val name: String,
    val desc: String
) {

    private val values = ArrayList<Pair<String, AnnotationArguments?>>()

    /**
     * Starts as "V" with no arguments until setTypeDesc or setEntries replaces it.
     */
    var defaultValue: Pair<String, AnnotationArguments?> = "V" to null


    // Entries are keyed by their position in the argument list
    fun addEntry(type: String, vararg entries: AnnotationValue) {
        // With no entries the pair holds null rather than an empty map; for example, addEntry("I")
        // stores "I" to null.
        values += type to if(entries.isEmpty()) null else
            AnnotationArguments(entries.withIndex().associate { it.index to it.value })
    }

    fun setTypeDesc(type: TypeDeclaration) {
        defaultValue = type.desc to null
    }

    fun setEntries(type: String, vararg entries: AnnotationValue) {
        // Unlike addEntry, an empty entry list here still builds arguments from an empty map
        // instead of storing null.
        defaultValue = type to AnnotationArguments(entries.withIndex().associate { it.index to it.value })

    }
}
