package y6;

import android.net.Uri;

import com.google.firebase.database.DatabaseException;

import v6.i_2;

/** Stand-in for Firebase's utilities: database URL parsing and hard asserts. */
public class h_2 {
    /** Splits an http(s) database URL into its host and path. */
    public static d_2 c(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        return new d_2(uri.getHost(), new i_2(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
