package n4;

/** Stand-in for the Mobile Ads media format: container mime (e), sample mime (f) and codec (c_4). */
public class u9 {
    public String e;
    public String f;
    public String c_4;
}
