package s3;

/** Stand-in for the Mobile Ads AdError. */
public class a_2 {
}
