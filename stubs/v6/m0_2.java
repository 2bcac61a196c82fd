package v6;

import a7.j_2;

import com.google.firebase.database.ValueEventListener;

/** Stand-in for Firebase's ValueEventRegistration: a value listener on a repo and query spec. */
public class m0_2 extends g_2 {
    public final l_2 d;
    public final ValueEventListener e;
    public final j_2 f;

    public m0_2(l_2 repo, ValueEventListener listener, j_2 spec) {
        d = repo;
        e = listener;
        f = spec;
    }
}
