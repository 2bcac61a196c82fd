package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase component container: one component per type. */
public class ComponentContainer {
    public final Map<Class<?>, Object> byType = new HashMap<>();

    /** The component of this type, null when none is registered. */
    public <T> T get(Class<T> type) {
        return type.cast(byType.get(type));
    }
}
