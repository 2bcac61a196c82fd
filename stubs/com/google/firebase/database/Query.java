package com.google.firebase.database;


import java.util.Collections;
import java.util.Map;

import v6.i_2;
import v6.l_2;

/** Stand-in for Firebase's Query: a repo, a path and its parameters (none: the whole node). */
public class Query {
    public final l_2 repo;
    public final i_2 path;
    public final Map<String, Object> params = Collections.emptyMap();

    public Query(l_2 repo, i_2 path) {
        this.repo = repo;
        this.path = path;
    }
}
