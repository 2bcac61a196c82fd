package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's ZombieEventManager: the event registrations of the process, kept by
 * registration.
 */
public class ZombieEventManager {
    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    public final Map<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();
}
