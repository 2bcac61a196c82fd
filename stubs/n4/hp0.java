package n4;

/** Stand-in for a Mobile Ads signal value. */
public class hp0 {
}
