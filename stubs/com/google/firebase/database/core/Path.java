package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Firebase's database path: a list of child names from the root. */
public class Path {
    /** The root path. */
    public static final Path EMPTY_PATH = new Path("");

    public final List<String> segments;

    public Path(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        segments = Collections.unmodifiableList(parts);
    }

    public Path(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** This path followed by the given one. */
    public Path child(Path child) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(child.segments);
        return new Path(parts);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** The last child name, null for the root. */
    public String lastKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && segments.equals(((Path) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
