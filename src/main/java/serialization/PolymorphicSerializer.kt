/*
 * Serializer for a base class fixed at construction: c() returns that class, and b holds the class
 * annotations when the secondary constructor is used and stays empty otherwise.
 */
package serialization

import lambdas.LazyInitializer
import tc.g_2
import vc.b_2

public class PolymorphicSerializer(private val baseClass: Na.d_2<Any>) : b_2<Any>() {

    /**
     * With PUBLICATION, racing threads may each run the initializer, but all of them see the first
     * stored descriptor.
     */
    override val descriptor: g_2 by lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 24))

    public override fun c(): Na.d_2<Any> = baseClass

    internal var b: List<Annotation> = emptyList()

    public constructor(baseClass: Na.d_2<Any>, classAnnotations: Array<out Annotation>) : this(baseClass) {
        this.b = classAnnotations.asList()
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
