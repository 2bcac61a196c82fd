package n4;

/** Stand-in for a Mobile Ads error source: its listener (b). */
public class tv1 {
    public uv1 b;
}
