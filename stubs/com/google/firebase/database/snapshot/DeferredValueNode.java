package com.google.firebase.database.snapshot;

import java.util.Map;

/** Stand-in for Firebase's deferred node: a server value such as {".sv": "timestamp"}. */
public class DeferredValueNode extends LeafNode {
    public DeferredValueNode(Map<Object, Object> value, Node priority) {
        super(value, priority);
    }
}
