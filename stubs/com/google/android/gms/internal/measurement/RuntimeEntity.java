package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Stand-in for a measurement runtime entity: its type number (getType(), 2 string, 3 number,
 * 4 boolean, 5 typed list), the value and the list's type name. The has-methods tell whether the
 * value of that kind is set.
 */
public class RuntimeEntity {
    public final int type;
    public final Object value;
    public final String typeName;

    public RuntimeEntity(int type, Object value, String typeName) {
        this.type = type;
        this.value = value;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public boolean hasString() {
        return value instanceof String;
    }

    public String getString() {
        return (String) value;
    }

    public boolean hasNumber() {
        return value instanceof Double;
    }

    public double getNumber() {
        return (Double) value;
    }

    public boolean hasBoolean() {
        return value instanceof Boolean;
    }

    public boolean getBoolean() {
        return (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public List<RuntimeEntity> getItems() {
        return (List<RuntimeEntity>) value;
    }

    public String getTypeName() {
        return typeName;
    }
}
