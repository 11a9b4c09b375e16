// Stand-in for kotlin-reflect's class-source callback under an invented name (app.core2.*).
package app.core2

import names.ClassId

/** Told of each class whose data is handed out. */
fun interface OnClassRequested {
    fun invoke(classId: ClassId)
}
