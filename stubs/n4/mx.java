package n4;

/** Stand-in for the Mobile Ads web view: registers message handlers and reloads. */
public interface mx {
    void n0(String path, fv handler);

    void zzc();
}
