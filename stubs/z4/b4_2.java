package z4;

/** Stand-in for the measurement service binder: its service (a). */
public class b4_2 {
    public w5_2 a;
}
