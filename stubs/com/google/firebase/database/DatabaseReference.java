package com.google.firebase.database;

import v6.i_2;
import v6.l_2;


/**
 * Stand-in for Firebase's DatabaseReference: the query reading the whole node at a path; also
 * the reference a data snapshot belongs to.
 */
public class DatabaseReference extends Query {
    public DatabaseReference(l_2 repo, i_2 path) {
        super(repo, path);
    }

    /** The last child name of the path, null for the root. */
    public String getKey() {
        return path.lastKey();
    }
}
