package n4;

/** Stand-in for the Mobile Ads video player owner: its player (c). */
public class b70 {
    public ia c;
}
