package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a measurement runtime list value: length() is its size, add() inserts at an index. */
public class ArrayValue extends RuntimeValue {
    public final List<RuntimeValue> items = new ArrayList<>();

    public int length() {
        return items.size();
    }

    public void add(int index, RuntimeValue value) {
        items.add(index, value);
    }
}
