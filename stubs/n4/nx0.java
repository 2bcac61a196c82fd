package n4;

/** Stand-in for a Mobile Ads server response: its id (d) and extras (c). */
public class nx0 {
    public final String d;
    public final String c;

    public nx0(String id, String extras) {
        this.d = id;
        this.c = extras;
    }
}
