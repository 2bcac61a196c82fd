package v6;

import com.google.firebase.FirebaseApp;

import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for Firebase's RepoManager. */
public class u_2 {
    /** The repo of a database. There is no connection to open for the app and host. */
    public static l_2 a(FirebaseApp app, String host, FirebaseDatabase database) {
        return new l_2(database);
    }
}
