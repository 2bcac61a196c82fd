package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement runtime boolean value; null when unset. */
public class BooleanValue extends RuntimeValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
