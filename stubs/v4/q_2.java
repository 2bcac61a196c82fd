package v4;

/** Stand-in for a Firebase string value node. */
public class q_2 extends n_2 {
    public final String value;

    public q_2(String value) {
        this.value = value;
    }
}
