package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Stand-in for Firebase's DatabaseReference: the query reading the whole node at a path; also
 * the reference a data snapshot belongs to.
 */
public class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    /** The last child name of the path, null for the root. */
    public String getKey() {
        return path.lastKey();
    }
}
