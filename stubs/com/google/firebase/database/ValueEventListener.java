package com.google.firebase.database;

import app.imageeffect.ValueHolder;

/** Stand-in for the Firebase Realtime Database value listener. */
public interface ValueEventListener {
    /**
     * The data at the listened path: a ValueHolder of kind 7 (DatabaseReference, IndexedNode),
     * whose node value is null when there is no data there.
     */
    void onDataChange(ValueHolder snapshot);

    /** The read was refused or failed. */
    void onCancelled(DatabaseException error);
}
