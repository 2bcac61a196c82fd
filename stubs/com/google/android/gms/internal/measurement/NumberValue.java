package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement runtime number value; null when unset. */
public class NumberValue extends RuntimeValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
