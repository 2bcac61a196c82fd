package y6;

import v6.i_2;

/** Stand-in for Firebase's ParsedUrl: the database host (a) and the path after it (b). */
public class d_2 {
    public final String a;
    public final i_2 b;

    public d_2(String host, i_2 path) {
        a = host;
        b = path;
    }
}
