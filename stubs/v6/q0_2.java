package v6;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's SyncTree: the registrations of the process, kept by registration. */
public class q0_2 {
    public static final q0_2 b = new q0_2();

    public final Map<g_2, List<g_2>> a = new HashMap<>();
}
