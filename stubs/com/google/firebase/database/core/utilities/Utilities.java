package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

/** Stand-in for Firebase's utilities: database URL parsing and hard asserts. */
public class Utilities {
    /** Splits an http(s) database URL into its host and path. */
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        return new ParsedUrl(uri.getHost(), new Path(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
