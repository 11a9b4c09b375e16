package app.feature.homeworkout;

import app.items.KeyedItem;

import diary.details.StringHelper;

import java.util.List;

import collections.IterableUtils;

import workout2.LambdaDispatcher;

public final class HomeWorkoutRateState
implements KeyedItem {
    public final List entries;
    public final boolean isFakeData;
    public final String key;

    public HomeWorkoutRateState(List entries, boolean isFakeData) {
        this.entries = entries;
        this.isFakeData = isFakeData;
        this.key = HomeWorkoutRateState.class.getSimpleName().concat(IterableUtils.joinToString((Iterable)entries, ";", null, null, new LambdaDispatcher(2), 30));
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
        return StringHelper.appendBoolAndString(stringBuilder, fake, ")");
    }
}
