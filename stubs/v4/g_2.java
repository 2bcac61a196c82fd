package v4;

/** Stand-in for a Firebase number value node; null when unset. */
public class g_2 extends n_2 {
    public final Double value;

    public g_2(Double value) {
        this.value = value;
    }
}
