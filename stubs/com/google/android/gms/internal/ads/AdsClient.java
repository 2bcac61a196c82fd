package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Mobile Ads client singleton; flags is its flag store. */
public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final FlagStore flags = new FlagStore();

    /** Flag values set at run time; an unset flag reads as its default. */
    public static class FlagStore {
        public final Map<Flag<?>, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            Object value = values.get(flag);
            return value != null ? (T) value : flag.defaultValue;
        }
    }
}
