/*
 * Holds one shared i0.b_2 that wraps ComposableScreen with a fixed integer key and false.
 */
package app.navigation;

public abstract class ScreenComposables {
    public static final i0.b_2 CONTENT = new i0.b_2(ComposableScreen.INSTANCE, -43986997, false);
}
