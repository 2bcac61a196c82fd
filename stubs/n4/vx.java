package n4;

/** Stand-in for the Mobile Ads web view owner. */
public class vx {
}
