/*
 * Maps each StartMode ordinal to switch case numbers 1 to 3, with START given 1, and builds the
 * table once at class load.
 */
package app.mode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$mode$StartMode;

    static {
        int[] map = new int[StartMode.values().length];
        // Each entry is guarded so that a constant absent at runtime leaves only its own slot at 0
        // while the others are still filled.
        try {
            map[StartMode.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StartMode.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StartMode.PRIMARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mode$StartMode = map;
    }
}
