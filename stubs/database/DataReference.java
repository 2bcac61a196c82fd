package database;

import v6.i_2;

/** Stand-in for the Firebase DatabaseReference a data snapshot belongs to: its path. */
public class DataReference {
    public final i_2 path;

    public DataReference(i_2 path) {
        this.path = path;
    }

    /** The last child name of the path, null for the root. */
    public String getKey() {
        return path.lastKey();
    }
}
