/*
 * Immutable list item state for the home-workout rate view: the entries plus a fake-data flag,
 * with a string key derived from the entries for KeyedItem lookups. Equality and hashing use only
 * the entries and the flag, since the key follows from the entries.
 */
package app.feature.homeworkout;

import app.items.KeyedItem;

import com.sun.jna.Y_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeWorkoutRateState
implements KeyedItem {
    public final List entries;
    public final boolean isFakeData;
    public final String key;

    /**
     * The key is computed once here: the class's simple name followed by the entry parts joined
     * with ; and no prefix, suffix or limit, so an empty list leaves only the class name as the
     * key.
     */
    public HomeWorkoutRateState(List entries, boolean isFakeData) {
        this.entries = entries;
        this.isFakeData = isFakeData;
        // Each entry's part is that of workout2/LambdaDispatcher kind 2 (a merged class left out): count, end, start.
        this.key = HomeWorkoutRateState.class.getSimpleName().concat(CollectionsKt.joinToString((Iterable)entries, ";", "", "", -1, "...", value -> {
            HomeWorkoutRateEntry entry = (HomeWorkoutRateEntry)value;
            return entry.getWorkoutCount() + Y_2.N("yyyy-MM-dd", entry.getEndDate()) + Y_2.N("yyyy-MM-dd", entry.getStartDate());
        }));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeWorkoutRateState)) {
            return false;
        }
        HomeWorkoutRateState state = (HomeWorkoutRateState)other;
        if (!this.entries.equals(state.entries)) {
            return false;
        }
        boolean fake = this.isFakeData;
        return fake == state.isFakeData;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // Entries hash times 31 plus Boolean.hashCode of the flag (1231 for true, 1237 for false);
        // e.g. an entries hash of 2 with true gives 62 + 1231 = 1293.
        int result = this.entries.hashCode();
        result *= 31;
        boolean fake = this.isFakeData;
        return Boolean.hashCode(fake) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HomeWorkoutRateViewState(entries=");
        stringBuilder.append(this.entries);
        stringBuilder.append(", isFakeData=");
        boolean fake = this.isFakeData;
        return stringBuilder.append(fake).append(")").toString();
    }
}
