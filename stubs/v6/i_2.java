package v6;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Firebase's database path: a list of child names from the root. */
public class i_2 {
    /** The root path. */
    public static final i_2 d = new i_2("");

    public final List<String> segments;

    public i_2(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        segments = Collections.unmodifiableList(parts);
    }

    public i_2(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** This path followed by the given one. */
    public i_2 m(i_2 child) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(child.segments);
        return new i_2(parts);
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
        return other instanceof i_2 && segments.equals(((i_2) other).segments);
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
