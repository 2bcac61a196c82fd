package v6;

import q6.f_2;

/** Stand-in for Firebase's Repo: offline, it only holds the database it serves (h). */
public class l_2 {
    public final f_2 h;

    public l_2(f_2 database) {
        h = database;
    }
}
