package com.google.firebase.database;

import app.imageeffect.ValueHolder;

import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.IndexedNode;

/**
 * Stand-in for the task that attaches a value listener: run on the database's executor, it
 * answers a registered listener once with a snapshot of the data at the query's path.
 */
public class AddEventRegistrationTask implements Runnable {
    public final Query query;
    public final ValueEventRegistration registration;

    public AddEventRegistrationTask(Query query, ValueEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        // Answered only once here; Firebase calls a value listener again on each change.
        if (registration.isUserInitiated && registration.zombied.compareAndSet(false, true)) {
            registration.eventListener.onDataChange(new ValueHolder(
                    new DatabaseReference(query.repo, query.path),
                    new IndexedNode(FirebaseDatabase.getNode(query.path))));
        }
    }
}
