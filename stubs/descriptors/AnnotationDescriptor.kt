// Stand-in for kotlin-reflect's enhanced-type annotations under an invented name (descriptors.*): the served jar keeps that class package-private.
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The annotations of an enhanced type: the one annotation named [fqName]. */
class AnnotationDescriptor(val fqName: FqName)
