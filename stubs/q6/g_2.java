package q6;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase Database component of an app: one database instance per host. */
public class g_2 {
    private final FirebaseApp app;
    private final Map<String, f_2> instances = new HashMap<>();

    public g_2(FirebaseApp app) {
        this.app = app;
    }

    /** The database at this host, made on first use. */
    public synchronized f_2 a(String host) {
        f_2 database = instances.get(host);
        if (database == null) {
            database = new f_2(host, app);
            instances.put(host, database);
        }
        return database;
    }
}
