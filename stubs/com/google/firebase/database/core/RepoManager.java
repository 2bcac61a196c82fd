package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for Firebase's RepoManager. */
public class RepoManager {
    /** The repo of a database. There is no connection to open for the app and host. */
    public static Repo createRepo(FirebaseApp app, String host, FirebaseDatabase database) {
        return new Repo(database);
    }
}
