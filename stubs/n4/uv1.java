package n4;

/** Stand-in for a Mobile Ads error listener. */
public interface uv1 {
    void g(Exception error);
}
