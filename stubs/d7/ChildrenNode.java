package d7;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firebase's node with named children. */
public class ChildrenNode implements n_2 {
    public final Map<String, n_2> children = new LinkedHashMap<>();
    public n_2 priority = g_2.e;

    @Override
    public n_2 d() {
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
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, n_2> child : children.entrySet()) {
            result.put(child.getKey(), child.getValue().getValue(exportFormat));
        }
        if (exportFormat && !priority.isEmpty()) {
            result.put(".priority", priority.getValue());
        }
        return result;
    }

    /** The child under this key, the empty node when there is none. */
    public n_2 child(String key) {
        n_2 node = children.get(key);
        return node == null ? g_2.e : node;
    }
}
