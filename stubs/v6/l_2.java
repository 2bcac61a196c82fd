package v6;

import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for Firebase's Repo: offline, it only holds the database it serves (h). */
public class l_2 {
    public final FirebaseDatabase h;

    public l_2(FirebaseDatabase database) {
        h = database;
    }
}
