package n4;

/** Stand-in for the Mobile Ads player release request: its pending task (d). */
public class za0 {
    public hb d;
}
