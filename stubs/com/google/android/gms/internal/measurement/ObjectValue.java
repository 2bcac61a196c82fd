package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a measurement runtime map value: put() sets a child. */
public class ObjectValue extends RuntimeValue {
    public final Map<String, RuntimeValue> children = new LinkedHashMap<>();

    public void put(String key, RuntimeValue value) {
        children.put(key, value);
    }
}
