package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's leaf node holding a boolean. */
public class BooleanNode extends LeafNode {
    public BooleanNode(Boolean value, Node priority) {
        super(value, priority);
    }
}
