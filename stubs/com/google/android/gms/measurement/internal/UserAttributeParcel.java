package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement user property; getValue() is its value, null to clear it. */
public class UserAttributeParcel {
    public final Object value;

    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
