package n4;

/** Stand-in for the Mobile Ads flag list: the flags the library pieces read. */
public final class vp {
    public static final rp<Boolean> j1 = new rp<>(false);
    public static final rp<Integer> v5 = new rp<>(0);
    public static final rp<Boolean> y5 = new rp<>(false);
    public static final rp<Integer> z5 = new rp<>(0);
}
