package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase component container: one component per type. */
public class ComponentContainer {
    public final Map<Class<?>, Object> components = new HashMap<>();

    /** The component of this type, null when none is registered. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
