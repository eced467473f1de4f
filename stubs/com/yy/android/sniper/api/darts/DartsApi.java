// Stand-in for the sniper injection SDK (com.yy.android.sniper): a registry from an interface to
// the one instance that implements it, filled by the start.
package com.yy.android.sniper.api.darts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartsApi {

    private static final Map<Class<?>, Object> sDarts = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T instance) {
        sDarts.put(type, instance);
    }

    /**
     * The instance registered for the type, or null when none is.
     */
    public static <T> T getDartsNullable(Class<T> type) {
        return type.cast(sDarts.get(type));
    }
}
