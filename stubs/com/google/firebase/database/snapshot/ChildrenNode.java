package com.google.firebase.database.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firebase's node with named children. */
public class ChildrenNode implements Node {
    public final Map<String, Node> children = new LinkedHashMap<>();
    public Node priority = EmptyNode.Empty();

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Object getValue() {
        return getValue(false);
    }

    @Override
    public Object getValue(boolean exportFormat) {
        if (children.isEmpty()) {
            return null;
        }
        // This stub always returns a Map, whereas Firebase's ChildrenNode returns a List when
        // every key is an integer and the keys are dense enough.
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            result.put(child.getKey(), child.getValue().getValue(exportFormat));
        }
        if (exportFormat && !priority.isEmpty()) {
            result.put(".priority", priority.getValue());
        }
        return result;
    }

    /** The child under this key, the empty node when there is none. */
    public Node child(String key) {
        Node node = children.get(key);
        return node == null ? EmptyNode.Empty() : node;
    }
}
