package n4;

/** Stand-in for the Mobile Ads message handlers: j answers "/result". */
public final class fv {
    public static final fv j = new fv();
}
