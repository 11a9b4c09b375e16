package androidx.recyclerview.widget

/** An item that spans the whole row, at position [a]. */
class B0_2 {
    @JvmField var a: Int = 0
}
