/*
 * Immutable view state for one unit-system option in a settings list, pairing the system with
 * whether it is selected; equality, hash code and key are all derived from just those two values.
 */
package app.settings5;

import api.model.UnitSystem;
import items.KeyedItem;

public final class SettingsMeasurementItemViewState implements KeyedItem {
    public final UnitSystem system;
    public final boolean selected;
    public final String key;

    public SettingsMeasurementItemViewState(final UnitSystem unitSystem, final boolean isSelected) {
        this.system = unitSystem;
        this.selected = isSelected;
        // The key joins the enum name with "true" or "false", so one system gets a different key
        // when its selection flips; a null unitSystem throws here.
        this.key = unitSystem.name() + isSelected;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof SettingsMeasurementItemViewState)) return false;

        // The enum is compared by reference, and key is not compared because it follows from the
        // two fields checked here.
        if (this.system != ((SettingsMeasurementItemViewState) object).system) return false;
        return this.selected == ((SettingsMeasurementItemViewState) object).selected;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        int result = this.system.hashCode();
        result = result * 31 + Boolean.hashCode(this.selected);
        return result;
    }

    @Override
    public final String toString() {
        return "SettingsMeasurementItemViewState(system=" + this.system + ", isSelected=" + this.selected + ")";
    }
}
