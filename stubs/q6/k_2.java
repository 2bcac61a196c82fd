package q6;

import java.util.Collections;
import java.util.Map;

import v6.i_2;
import v6.l_2;

/** Stand-in for Firebase's Query: a repo, a path and its parameters (none: the whole node). */
public class k_2 {
    public final l_2 a;
    public final i_2 b;
    public final Map<String, Object> c = Collections.emptyMap();

    public k_2(l_2 repo, i_2 path) {
        a = repo;
        b = path;
    }
}
