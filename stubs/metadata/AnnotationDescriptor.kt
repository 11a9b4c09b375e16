// Stand-in for kotlin-reflect's annotation descriptor under an invented name (metadata.*).
package metadata

/** A loaded annotation. */
interface AnnotationDescriptor
