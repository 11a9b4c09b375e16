/*
 * Plain holder that pairs a c_2 host with a growable item list and two b_2 objects, each built
 * with argument 1.
 */
package app.reorder;

import java.util.ArrayList;

import n9.c_2;

import s0.b_2;

public final class ReorderState {
    public final c_2 host;
    /**
     * The capacity of 5 only presizes the storage; the list starts empty and grows past 5 as
     * needed.
     */
    public final ArrayList items = new ArrayList(5);
    public final b_2 leftAnimatable = new b_2(1);
    public final b_2 rightAnimatable = new b_2(1);

    public ReorderState(c_2 host) {
        this.host = host;
    }
}
