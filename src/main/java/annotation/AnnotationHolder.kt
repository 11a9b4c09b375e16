/*
 * Exposes two shared annotation descriptors, created once by the singleton from the
 * enhanced-nullability and enhanced-mutability annotation names.
 */
package annotation

import descriptors.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as JvmSignatures

object AnnotationHolder {

    val nullabilityAnnotation = AnnotationDescriptor(JvmSignatures.ENHANCED_NULLABILITY_ANNOTATION)

    val mutabilityAnnotation = AnnotationDescriptor(JvmSignatures.ENHANCED_MUTABILITY_ANNOTATION)

}
