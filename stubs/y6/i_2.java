package y6;

import com.google.firebase.database.DatabaseException;

/** Stand-in for Firebase's validation of path strings. */
public class i_2 {
    /** Throws when the path holds '.', '#', '$', '[', ']' or a control character. */
    public static void a(String path) {
        if (!path.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** The same check for a path from the root, where the ".info" branch may be named. */
    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
