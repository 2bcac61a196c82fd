package v6;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Firebase's EventRegistration: a listener attached to a query, answered once. */
public abstract class g_2 {
    /** Set when the listener has been answered. */
    public final AtomicBoolean a = new AtomicBoolean();
    /** The sync tree the registration was added to. */
    public q0_2 b;
    /** Set once the registration has been added to its sync tree. */
    public boolean c;

    /** Whether the listener has been answered already. */
    public boolean g() {
        return a.get();
    }
}
