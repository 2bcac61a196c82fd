package n4;

/** Stand-in for a Mobile Ads pending player task. */
public class hb {
}
