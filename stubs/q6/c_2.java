package q6;

import v6.i_2;
import v6.l_2;

/** Stand-in for Firebase's DatabaseReference: the query reading the whole node at a path. */
public class c_2 extends k_2 {
    public c_2(l_2 repo, i_2 path) {
        super(repo, path);
    }
}
