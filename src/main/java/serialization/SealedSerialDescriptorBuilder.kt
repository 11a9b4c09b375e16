/*
 * Fills a builder p1 on two levels: the outer call passes "type" and "value" entries, and the
 * value's descriptor comes from a second instance in mode 0 that passes one entry per pair in
 * owner.e.
 */
package serialization

import serialization.e_2
import tc.a_2
import tc.g_2
import tc.j_2
import vc.d0_2

// mode 0 builds the inner descriptor of the subclasses, any other mode the outer "type"/"value" descriptor
class SealedSerialDescriptorBuilder(val owner: e_2<Any>, private val mode: Int) : Function1<a_2, Unit> {
    override fun invoke(p1: a_2) {
        when (mode) {
            0 -> {
                for ((serialName, serializer) in owner.e) {
                    p1.a(serialName, serializer.descriptor, false)
                }
            }
            else -> {
                p1.a("type", d0_2.b, false)
                // The nested descriptor is named kotlinx.serialization.Sealed<owner.a_3.k()> and
                // is built by a mode 0 instance, so the recursion stops after one level.
                val elementDescriptor = k4.b_2.n(
                    "kotlinx.serialization.Sealed<${owner.a_3.k()}>",
                    j_2.b,
                    emptyArray<g_2>(),
                    SealedSerialDescriptorBuilder(owner, 0)
                )
                p1.a("value", elementDescriptor, false)
                // owner.b is copied onto the outer builder only, not onto the nested one.
                p1.b = owner.b
            }
        }
    }
}
