package app.defaults;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Only the constant is kept; the map built during class loading is discarded.
 */
public abstract class CacheDefaults {
    public static final int DEFAULT_INDEX = 0;

    // The created map is not kept.
    static {
        new ConcurrentHashMap<>();
    }
}
