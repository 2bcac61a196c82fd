package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement runtime value. A plain instance is the null value: NULL for a null
 * value, UNDEFINED for a missing entity, UNSET_STRING for an unset string.
 */
public class RuntimeValue {
    public static final RuntimeValue NULL = new RuntimeValue();
    public static final RuntimeValue UNDEFINED = NULL;
    public static final RuntimeValue UNSET_STRING = NULL;
}
