package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

/** Stand-in for Firebase's validation of path strings. */
public class Validation {
    /** Throws when the path holds '.', '#', '$', '[', ']' or a control character. */
    public static void validatePathString(String path) {
        if (!path.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** The same check for a path from the root, where the ".info" branch may be named. */
    public static void validateRootPathString(String path) {
        validatePathString(path.startsWith(".info") ? path.substring(5) : path);
    }
}
