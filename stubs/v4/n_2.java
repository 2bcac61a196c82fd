package v4;

/**
 * Stand-in for a Firebase value node. A plain instance is the null value: m for a null value, l
 * for a missing entity, s for an unset string.
 */
public class n_2 {
    public static final n_2 m = new n_2();
    public static final n_2 l = m;
    public static final n_2 s = m;
}
