package com.google.firebase.database.snapshot;

import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's node utilities: builds a node from a plain Java value. */
public class NodeUtilities {
    public static Node NodeFromJSON(Object value) {
        return NodeFromJSON(value, EmptyNode.Empty());
    }

    public static Node NodeFromJSON(Object value, Node priority) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".priority")) {
                // Any value is taken as the priority here, whereas Firebase checks it and throws
                // on a priority that is not a string, a number or a server value.
                priority = NodeFromJSON(map.get(".priority"));
            }
            if (map.containsKey(".value")) {
                value = map.get(".value");
            } else if (map.containsKey(".sv")) {
                return new DeferredValueNode((Map<Object, Object>) map, priority);
            } else {
                ChildrenNode node = new ChildrenNode();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    Node child = NodeFromJSON(entry.getValue());
                    if (!key.startsWith(".") && !child.isEmpty()) {
                        node.children.put(key, child);
                    }
                }
                node.priority = priority;
                return node;
            }
        }
        if (value == null) {
            return EmptyNode.Empty();
        } else if (value instanceof String) {
            return new StringNode((String) value, priority);
        } else if (value instanceof Long || value instanceof Integer) {
            return new LongNode(((Number) value).longValue(), priority);
        } else if (value instanceof Double || value instanceof Float) {
            return new DoubleNode(((Number) value).doubleValue(), priority);
        } else if (value instanceof Boolean) {
            return new BooleanNode((Boolean) value, priority);
        } else if (value instanceof List) {
            ChildrenNode node = new ChildrenNode();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Node child = NodeFromJSON(list.get(i));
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
