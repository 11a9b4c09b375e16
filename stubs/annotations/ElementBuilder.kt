// Stand-in for kotlin-reflect's annotation argument visitor state under invented names (annotations.*).
package annotations

/** The annotation being read: its class, the arguments read so far, the loader and where the result goes. */
class ElementBuilder(
    val annotationClass: Any?,
    val annotationClassId: Any?,
    val arguments: Any?,
    val loader: Any?,
    val result: Any?,
)
