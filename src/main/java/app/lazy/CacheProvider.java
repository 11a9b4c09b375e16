/*
 * Singleton ClickAction whose invoke returns the current value of LazyHolder.holder, cast to
 * LazyHolder.
 */
package app.lazy;

import app.cache.LazyHolder;
import app.functions.ClickAction;

public final class CacheProvider implements ClickAction {
    public static final CacheProvider INSTANCE = new CacheProvider();

    @Override
    public final Object invoke() {
        Marker marker = Marker.INSTANCE;
        // A value that is not a LazyHolder throws ClassCastException here.
        return (LazyHolder) LazyHolder.holder.getValue();
    }
}
