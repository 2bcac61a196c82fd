package n4;

/** Stand-in for the Mobile Ads app settings reader. */
public class vt0 {
}
