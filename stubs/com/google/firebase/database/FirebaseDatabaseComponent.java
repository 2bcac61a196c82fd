package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase Database component of an app: one database instance per host. */
public class FirebaseDatabaseComponent {
    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database at this host, made on first use. */
    public synchronized FirebaseDatabase get(String host) {
        FirebaseDatabase database = instances.get(host);
        if (database == null) {
            database = new FirebaseDatabase(host, app);
            instances.put(host, database);
        }
        return database;
    }
}
