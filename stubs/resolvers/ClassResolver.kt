// Stand-in for kotlin-reflect's annotation and constant loader under an invented name (resolvers.*), with the token refresh the code also asks of it.
package resolvers

import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import metadata.AnnotationDescriptor
import names.ClassId
import names.MemberName
import sources.SourceElements

abstract class ClassResolver {
    /** A visitor that adds the annotation of [classId] to [result] when it ends. */
    abstract fun loadAnnotation(classId: ClassId, source: SourceElements, result: MutableList<AnnotationDescriptor>): Any?

    abstract fun isRepeatableContainer(classId: ClassId): Boolean

    /** The constant of an argument's raw value. */
    abstract fun createConstant(name: MemberName?, value: Any?): Any?

    abstract fun refreshRecaptchaToken(tenant: String?, forceRefresh: Boolean, action: RecaptchaAction): Task<Any?>

    companion object {
        fun createConstant(resolver: ClassResolver, name: MemberName?, value: Any?): Any? = resolver.createConstant(name, value)
    }
}
