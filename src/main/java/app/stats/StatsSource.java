/*
 * Declaration descriptor that also carries annotations and exposes one primary value-parameter
 * descriptor through getPrimary.
 */
package app.stats;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public interface StatsSource extends DeclarationDescriptor, Annotated {
    ValueParameterDescriptor getPrimary();
}
