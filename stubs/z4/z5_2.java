package z4;

/** Stand-in for a measurement user property; g() is its value, null to clear it. */
public class z5_2 {
    public final Object value;

    public z5_2(String name, long timestamp, Object value, String origin) {
        this.value = value;
    }

    public Object g() {
        return value;
    }
}
