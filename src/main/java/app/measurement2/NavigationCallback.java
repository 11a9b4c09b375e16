/*
 * A no-argument callback that sends one event to a MeasurementViewModel, chosen by the kind given
 * at construction, and returns Unit.
 */
package app.measurement2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationCallback implements Function0 {
    public final int kind;

    public final MeasurementViewModel callback;

    public NavigationCallback(MeasurementViewModel callback, int i) {
        this.kind = i;

        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object callback = this.callback;
        // Kind 0 sends DateSelected with a null argument; kind 1 and every other value send
        // BackPressed, so kind 2 behaves exactly like kind 1.
        switch (kind) {
            case 0:
                ((MeasurementViewModel) callback).onEvent(new DateSelected(null));
                break;
            case 1:
                ((MeasurementViewModel) callback).onEvent(BackPressed.INSTANCE);
                break;
            default:
                ((MeasurementViewModel) callback).onEvent(BackPressed.INSTANCE);
                break;
        }
        return unit;
    }
}
