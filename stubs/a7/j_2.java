package a7;

import java.util.Collections;
import java.util.Map;

import v6.i_2;

/** Stand-in for Firebase's QuerySpec: a path and the query parameters read there. */
public class j_2 {
    public final i_2 a;
    public final Map<String, Object> params;

    public j_2(i_2 path, Map<String, Object> params) {
        a = path;
        this.params = params;
    }

    /** The spec reading the whole node at a path. */
    public static j_2 a(i_2 path) {
        return new j_2(path, Collections.emptyMap());
    }

    /** Whether the spec reads the whole node: no query parameters. */
    public boolean b() {
        return params.isEmpty();
    }
}
