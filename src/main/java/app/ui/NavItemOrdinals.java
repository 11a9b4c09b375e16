/*
 * Builds a table, indexed by NavItem ordinal, that maps seven NavItem constants to the numbers 1
 * to 7 in the order listed. Any slot that is never assigned keeps the default 0, so a lookup of 0
 * means the constant has no number here.
 */
package app.ui;

import destinations.NavItem;

public abstract class NavItemOrdinals {
    public static final int[] ordinals;

    static {
        // Sized from NavItem.values() at run time, so every current ordinal has a slot even if
        // constants are added or reordered.
        int[] ordinalArray = new int[NavItem.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError for one constant leaves
        // only that slot at 0 and the remaining constants still get their numbers.
        try {
            ordinalArray[NavItem.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.WORKOUT_HISTORY.ordinal()] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.EXERCISES.ordinal()] = 3;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.MEASUREMENTS.ordinal()] = 4;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.NOTEBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.CALCULATOR.ordinal()] = 6;
        } catch (NoSuchFieldError error) {}
        try {
            ordinalArray[NavItem.SETTINGS.ordinal()] = 7;
        } catch (NoSuchFieldError error) {}
        ordinals = ordinalArray;
    }
}
