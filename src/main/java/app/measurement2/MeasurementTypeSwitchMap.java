/*
 * Builds a table once, at class load, that maps each BodyMeasurementType ordinal to a fixed case
 * number from 1 to 13. Switch statements over that enum use it. Because the table is indexed by
 * ordinal, those switches keep their case numbers even if the enum's declaration order changes.
 */
package app.measurement2;

import measurement.BodyMeasurementType;

public abstract class MeasurementTypeSwitchMap {
    public static final int[] $SwitchMap$app$model$MeasurementType;

    static {
        // The table is sized to the enum's runtime constant count, so any constant not assigned
        // below keeps the default 0; for example, a fourteenth constant would map to 0.
        int[] map = new int[BodyMeasurementType.values().length];
        // Each assignment has its own try, so a constant missing at runtime throws
        // NoSuchFieldError, which is swallowed; only that slot stays 0 and the remaining entries
        // are still filled.
        try {
            map[BodyMeasurementType.WEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.FAT_PERCENTAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.NECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.CHEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.SHOULDERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.RIGHT_HAND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.LEFT_HAND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.WAIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.RIGHT_THIGH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.LEFT_THIGH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.RIGHT_CALF.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.LEFT_CALF.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyMeasurementType.PHOTO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The static field is set only after every entry is written, inside the static
        // initializer.
        $SwitchMap$app$model$MeasurementType = map;
    }
}
