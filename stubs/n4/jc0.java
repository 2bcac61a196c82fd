package n4;

/** Stand-in for a Mobile Ads video event. */
public class jc0 {
}
