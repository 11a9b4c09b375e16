/*
 * Acts as a composite declaration extension. Each add call is forwarded to every entry in its
 * extension list, and each get call merges their results into a new ArrayList. The extension list
 * getter builds an empty list on every access, so add calls leave the result lists unchanged and
 * get calls return empty lists.
 */
package app.declarations

import classes.ClassDescriptor
import context.DeclarationContext
import descriptor.DescriptorProvider
import names.MemberName
import properties.PropertyDescriptor
import values.PropertyValue

class DeclarationCollector : DeclarationExtension {

    // No extensions are registered, so every call runs over an empty list.
    private val extensions: List<DeclarationExtension>
        get() = emptyList()

    override fun addConstructors(thisDescriptor: DescriptorProvider, result: ArrayList<Any?>, c: DeclarationContext) {
        extensions.forEach { it.addConstructors(thisDescriptor, result, c) }

    }

    override fun addFunctions(thisDescriptor: DescriptorProvider, name: MemberName, result: ArrayList<Any?>, c: DeclarationContext) {
        extensions.forEach { it.addFunctions(thisDescriptor, name, result, c) }
    }

    override fun addProperties(thisDescriptor: DescriptorProvider, name: MemberName, value: PropertyValue, c: DeclarationContext) {
        extensions.forEach { it.addProperties(thisDescriptor, name, value, c) }
    }

    override fun addNestedClasses(thisDescriptor: ClassDescriptor, name: MemberName, result: ArrayList<Any?>, c: DeclarationContext) {
        extensions.forEach { it.addNestedClasses(thisDescriptor, name, result, c) }
    }

    /**
     * flatMapTo appends each extension's list in list order to one new ArrayList, so the caller
     * gets its own list rather than any extension's.
     */
    override fun getConstructors(thisDescriptor: DescriptorProvider, c: DeclarationContext): ArrayList<Any?> =
        extensions.flatMapTo(ArrayList()) { it.getConstructors(thisDescriptor, c) }

    override fun getFunctions(thisDescriptor: DescriptorProvider, c: DeclarationContext): ArrayList<Any?> =
        extensions.flatMapTo(ArrayList()) { it.getFunctions(thisDescriptor, c) }

    override fun getNestedClasses(thisDescriptor: ClassDescriptor, c: DeclarationContext): ArrayList<Any?> =
        extensions.flatMapTo(ArrayList()) { it.getNestedClasses(thisDescriptor, c) }

    /**
     * Folds the descriptor through the extensions in order, so each one receives the previous
     * one's output. With no extensions, the given descriptor comes back unchanged.
     */
    override fun transformPropertyDescriptor(
        thisDescriptor: DescriptorProvider,
        propertyDescriptor: PropertyDescriptor,
        c: DeclarationContext,
    ): PropertyDescriptor =
        extensions.fold(propertyDescriptor) { descriptor, ext -> ext.transformPropertyDescriptor(thisDescriptor, descriptor, c) }
}
