// Stand-in for kotlin-reflect's annotation constant under an invented name (constants.*).
package constants

import metadata.AnnotationDescriptor

/** An annotation used as an argument (AnnotationValue). */
data class AnnotationValue(val value: AnnotationDescriptor)
