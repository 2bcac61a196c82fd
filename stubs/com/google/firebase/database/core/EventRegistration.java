package com.google.firebase.database.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Firebase's EventRegistration: a listener attached to a query, answered once. */
public abstract class EventRegistration {
    /** Set when the registration is spent: here, once its listener has been answered. */
    public final AtomicBoolean zombied = new AtomicBoolean();
    /** The zombie event manager the registration was recorded in. */
    public ZombieEventManager zombieListener;
    /** Set once the registration has been recorded; only then is its listener answered. */
    public boolean isUserInitiated;

    /** Whether the listener has been answered already. */
    public boolean isZombied() {
        return zombied.get();
    }
}
