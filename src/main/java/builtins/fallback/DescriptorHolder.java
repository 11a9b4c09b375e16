/*
 * Immutable wrapper around one class descriptor supplied at construction.
 */
package builtins.fallback;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class DescriptorHolder {
    public final ClassDescriptor descriptor;

    public DescriptorHolder(ClassDescriptor classDescriptor) {
        this.descriptor = classDescriptor;
    }
}
