package z4;

/** Stand-in for a measurement delayed task: its scheduled time (c, 0 when none) and its work (b). */
public abstract class k_2 {
    public long c;

    public abstract void b();
}
