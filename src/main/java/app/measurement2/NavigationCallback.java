package app.measurement2;

import Ga.a_2;

import ta.D_2;

public final class NavigationCallback implements a_2 {
    public final int kind;

    public final MeasurementViewModel callback;

    /**
     * kind chooses which event invoke sends. It is fixed at construction.
     */
    public NavigationCallback(MeasurementViewModel callback, int i) {
        this.kind = i;

        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        D_2 unit = D_2.a;
        int kind = this.kind;
        Object callback = this.callback;
        // Kind 0 sends DateSelected with null. Every other kind, including 1, sends BackPressed.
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
