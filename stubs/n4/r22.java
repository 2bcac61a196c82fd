package n4;

/** Stand-in for a Mobile Ads video event source: its listener (b). */
public class r22 {
    public s22 b;
}
