/*
 * Draws an outer and an inner layer into the same rectangle, shrunk on each side by insets kept in
 * this holder's MultiHolder payload and converted to pixels through the draw context's
 * MeasureContext.
 */
package model.holders

import containers.MultiHolder

import defaults.PaddingDefaults

import drawing.DrawContext

import geometry.Insets

import layers.Layer

import measuring.MeasureContext

import support.Entry

import ui.UiScope

/** Draws both layers inside the given bounds narrowed by this holder's insets; the inner layer's insets start at zero. */
class PaddedBoundsHolder(
    @JvmField val outerLayer: Layer,
    @JvmField val innerLayer: Layer,
) : BaseValueHolder(0) {
    /**
     * Runs once at construction and needs innerLayer.payload to be a MultiHolder holding Insets,
     * or the casts throw; the outer layer's insets are left untouched.
     */
    init {
        val insets = (innerLayer.payload as MultiHolder).value as Insets
        insets.start = 0.0f
        insets.top = 0.0f
        insets.end = 0.0f
        insets.bottom = 0.0f
    }

    override fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float) {
        val holder = payload as MultiHolder
        val start = (holder.value as Insets).start
        val measure = context.measure as MeasureContext
        // Each inset is converted separately and moves its edge inward: if toPixels turns a start
        // of 8 into 16, left 0 becomes 16, and an end worth 16 pixels takes right 200 to 184.
        val innerLeft = left + measure.toPixels(start)
        val insets = holder.value as Insets
        val innerTop = top + measure.toPixels(insets.top)
        val innerRight = right - measure.toPixels(insets.end)
        val innerBottom = bottom - measure.toPixels(insets.bottom)
        // The outer layer is drawn first, so the inner layer paints over it within the same
        // bounds.
        outerLayer.draw(context, innerLeft, innerTop, innerRight, innerBottom)
        innerLayer.draw(context, innerLeft, innerTop, innerRight, innerBottom)
        PaddingDefaults.flags
    }

    // This holder only draws; the other members of the base class are not available on it.
    override fun handle(entry: Entry): Unit = throw AbstractMethodError()

    /**
     * AbstractMethodError is an Error, so catch blocks for Exception do not stop it.
     */
    override fun createKey(format: com.google.crypto.tink.shaded.protobuf.a_2): Any? = throw AbstractMethodError()

    override fun readName(): String = throw AbstractMethodError()

    override fun readObjectValue(): Any? = throw AbstractMethodError()

    override fun newObjectValue(): Any? = throw AbstractMethodError()

    override fun parseKeyFormat(bytes: com.google.crypto.tink.shaded.protobuf.h_2): com.google.crypto.tink.shaded.protobuf.a_2 =
        throw AbstractMethodError()

    override fun consume(value: Any?): Unit = throw AbstractMethodError()

    override fun applyScope(scope: UiScope): Unit = throw AbstractMethodError()

    override fun reset(): Unit = throw AbstractMethodError()

    override fun validateKeyFormat(format: com.google.crypto.tink.shaded.protobuf.a_2): Unit = throw AbstractMethodError()

    override fun writeStringList(strings: Array<String>): Unit = throw AbstractMethodError()
}
