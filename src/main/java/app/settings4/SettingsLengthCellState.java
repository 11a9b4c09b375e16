/*
 * Selectable list cell for one LengthUnit. Its key, equality and hash all come from the same two
 * values: the unit and the selection flag.
 */
package app.settings4;

import api.model.LengthUnit;
import items.KeyedItem;

public final class SettingsLengthCellState implements KeyedItem {
    public final boolean isSelected;
    public final String key;
    public final LengthUnit system;

    public SettingsLengthCellState(LengthUnit system, boolean isSelected) {
        this.system = system;
        this.isSelected = isSelected;
        // The key is the unit's name followed by the boolean, so a constant named A gives "Atrue"
        // when selected and "Afalse" when not, and the two states never share a key.
        this.key = system.name() + isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsLengthCellState)) {
            return false;
        }
        SettingsLengthCellState otherState = (SettingsLengthCellState) other;
        LengthUnit otherSystem = otherState.system;
        LengthUnit thisSystem = this.system;
        // The units are compared by reference, not with equals.
        if (thisSystem != otherSystem) {
            return false;
        }
        if (this.isSelected != otherState.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the unit's hash plus the boolean's hash (1231 for true, 1237 for
        // false), and it covers the same fields that equals compares.
        return Boolean.hashCode(this.isSelected) + (this.system.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SettingsLengthMeasurementItemViewState(system=" + this.system + ", isSelected=" + this.isSelected + ")";
    }
}
