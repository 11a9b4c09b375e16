/*
 * Holds DELETE_SET_ICON, an i0.b_2 wrapping DeleteSetIconContent.INSTANCE, a fixed integer and
 * false.
 */
package app.workout4;

public abstract class DeleteSetIconSingletons {

    static {
        DeleteSetIconContent content = DeleteSetIconContent.INSTANCE;
        DELETE_SET_ICON = new i0.b_2(content, -760650150, false);
    }

    public static final i0.b_2 DELETE_SET_ICON;
}
