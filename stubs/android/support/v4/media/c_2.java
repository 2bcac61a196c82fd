package android.support.v4.media;

/** Stand-in for the support library's string builder helper. */
public class c_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
