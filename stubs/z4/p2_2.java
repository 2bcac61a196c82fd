package z4;

/** Stand-in for a measurement config flag; M is the one the library pieces read. */
public final class p2_2 {
    public static final p2_2 M = new p2_2();
}
