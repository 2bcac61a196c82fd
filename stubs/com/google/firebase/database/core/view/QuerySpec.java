package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Firebase's QuerySpec: a path and the query parameters read there. */
public class QuerySpec {
    public final Path path;
    public final Map<String, Object> params;

    public QuerySpec(Path path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    /** The spec reading the whole node at a path. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, Collections.emptyMap());
    }

    /** Whether the spec reads the whole node: no query parameters. */
    public boolean isDefault() {
        return params.isEmpty();
    }
}
