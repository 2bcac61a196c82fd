package com.google.firebase.database;

import app.imageeffect.ValueHolder;

import com.google.firebase.database.snapshot.IndexedNode;

import v6.m0_2;

/**
 * Stand-in for the task that attaches a value listener: run on the database's executor, it
 * answers a registered listener once with a snapshot of the data at the query's path.
 */
public class AddEventRegistrationTask implements Runnable {
    public final Query query;
    public final m0_2 registration;

    public AddEventRegistrationTask(Query query, m0_2 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        if (registration.c && registration.a.compareAndSet(false, true)) {
            registration.e.onDataChange(new ValueHolder(
                    new DatabaseReference(query.repo, query.path),
                    new IndexedNode(FirebaseDatabase.getNode(query.path))));
        }
    }
}
