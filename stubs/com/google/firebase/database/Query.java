package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Firebase's Query: a repo, a path and its parameters (none: the whole node). */
public class Query {
    public final Repo repo;
    public final Path path;
    public final Map<String, Object> params = Collections.emptyMap();

    public Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
