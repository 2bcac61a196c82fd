package d7;

import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's node utilities: builds a node from a plain Java value. */
public class o_2 {
    public static n_2 a(Object value) {
        return a(value, g_2.e);
    }

    public static n_2 a(Object value, n_2 priority) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".priority")) {
                priority = a(map.get(".priority"));
            }
            if (map.containsKey(".value")) {
                value = map.get(".value");
            } else if (map.containsKey(".sv")) {
                return new e_2((Map<Object, Object>) map, priority);
            } else {
                ChildrenNode node = new ChildrenNode();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    n_2 child = a(entry.getValue());
                    if (!key.startsWith(".") && !child.isEmpty()) {
                        node.children.put(key, child);
                    }
                }
                node.priority = priority;
                return node;
            }
        }
        if (value == null) {
            return g_2.e;
        } else if (value instanceof String) {
            return new r_2((String) value, priority);
        } else if (value instanceof Long || value instanceof Integer) {
            return new l_2(((Number) value).longValue(), priority);
        } else if (value instanceof Double || value instanceof Float) {
            return new f_2(((Number) value).doubleValue(), priority);
        } else if (value instanceof Boolean) {
            return new BooleanNode((Boolean) value, priority);
        } else if (value instanceof List) {
            ChildrenNode node = new ChildrenNode();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                n_2 child = a(list.get(i));
                if (!child.isEmpty()) {
                    node.children.put(String.valueOf(i), child);
                }
            }
            node.priority = priority;
            return node;
        }
        throw new com.google.firebase.database.DatabaseException("Failed to parse node with class " + value.getClass());
    }
}
