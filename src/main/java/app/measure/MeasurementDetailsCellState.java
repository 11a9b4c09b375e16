/*
 * Keyed list cell for a list of measurement entries. Its key is the entries joined with
 * semicolons, while equality and hash use only the entries list.
 */
package app.measure;

import java.util.ArrayList;

import app.items.KeyedItem;
import kotlin.collections.CollectionsKt;

public final class MeasurementDetailsCellState implements KeyedItem {
    public final ArrayList entries;
    public final String key;

    public MeasurementDetailsCellState(ArrayList entries) {
        this.entries = entries;
        // A limit of -1 joins every element, so the "..." truncation text never appears; entries
        // "a" and "b" give the key "a;b". The key is built once here, so later changes to the list
        // do not change it.
        this.key = CollectionsKt.joinToString(entries, ";", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MeasurementDetailsCellState) {
            MeasurementDetailsCellState otherState = (MeasurementDetailsCellState) other;
            // Two cells with equal entries are equal even if their keys were built at different
            // times.
            if (this.entries.equals(otherState.entries)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "MeasurementDetailsStatsCellViewState(entries=" + this.entries + ")";
    }
}
