package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

/** Stand-in for Firebase's ParsedUrl: the database host and the path after it. */
public class ParsedUrl {
    public final String host;
    public final Path path;

    public ParsedUrl(String host, Path path) {
        this.host = host;
        this.path = path;
    }
}
