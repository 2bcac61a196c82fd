package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for Firebase's Repo: offline, it only holds the database it serves. */
public class Repo {
    public final FirebaseDatabase database;

    public Repo(FirebaseDatabase database) {
        this.database = database;
    }
}
