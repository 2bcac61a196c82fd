package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement runtime string value. */
public class StringValue extends RuntimeValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
