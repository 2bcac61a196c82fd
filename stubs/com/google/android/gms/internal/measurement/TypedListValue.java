package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for a measurement runtime typed list value: a type name and its items. */
public class TypedListValue extends RuntimeValue {
    public final String typeName;
    public final List<RuntimeValue> items;

    public TypedListValue(String typeName, List<RuntimeValue> items) {
        this.typeName = typeName;
        this.items = items;
    }
}
