package v4;

import java.util.List;

/**
 * Stand-in for a Firebase entity value: its type number (B(), 2 string, 3 number, 4 boolean,
 * 5 typed list), the value and the list's type name (u()). The has-methods tell whether the value
 * of that kind is set.
 */
public class a4_2 {
    public final int type;
    public final Object value;
    public final String typeName;

    public a4_2(int type, Object value, String typeName) {
        this.type = type;
        this.value = value;
        this.typeName = typeName;
    }

    public int B() {
        return type;
    }

    public boolean A() {
        return value instanceof String;
    }

    public String v() {
        return (String) value;
    }

    public boolean z() {
        return value instanceof Double;
    }

    public double s() {
        return (Double) value;
    }

    public boolean y() {
        return value instanceof Boolean;
    }

    public boolean x() {
        return (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public List<a4_2> w() {
        return (List<a4_2>) value;
    }

    public String u() {
        return typeName;
    }
}
