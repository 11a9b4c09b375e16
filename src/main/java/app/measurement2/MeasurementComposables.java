/*
 * Holds three shared i0.b_2 wrappers. Each one pairs a content object with a fixed integer key and
 * false, and is created once when the class loads.
 */
package app.measurement2;

public abstract class MeasurementComposables {
    public static final i0.b_2 FIRST_CONTENT = new i0.b_2(SnackbarContent.INSTANCE, -1966780465, false);
    public static final i0.b_2 SECOND_CONTENT = new i0.b_2(TextButtonContent.PRIMARY, -1141751910, false);
    public static final i0.b_2 THIRD_CONTENT = new i0.b_2(TextButtonContent.SECONDARY, 15780380, false);
}
