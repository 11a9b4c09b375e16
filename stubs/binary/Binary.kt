// Stand-in for kotlin-reflect's binary class annotation visitors under invented names (binary.*).
package binary

import app.constants.ArgumentVisitor
import names.ClassId
import names.MemberName

/** Receives one annotation's arguments (AnnotationArgumentVisitor). */
interface AnnotationCollector

/** Receives the elements of an array argument (AnnotationArrayArgumentVisitor). */
interface AnnotationSink {
    fun visitAnnotation(classId: ClassId): AnnotationCollector
    fun visitEnum(classId: ClassId, memberName: MemberName)
    fun visit(element: Any?)
    fun visitEnd()
    fun visitClassLiteral(value: ArgumentVisitor)
}

/** The collector of an annotation nested in an array: it hands its result to its owner. */
class AnnotationCollectorImpl : AnnotationCollector {
    var visitor: Any? = null
    var owner: Any? = null
    var annotations: Any? = null
    var delegate: Any? = null
}
