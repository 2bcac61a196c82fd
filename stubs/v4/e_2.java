package v4;

/** Stand-in for a Firebase boolean value node; null when unset. */
public class e_2 extends n_2 {
    public final Boolean value;

    public e_2(Boolean value) {
        this.value = value;
    }
}
