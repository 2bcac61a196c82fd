package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's leaf node holding a long. */
public class LongNode extends LeafNode {
    public LongNode(Long value, Node priority) {
        super(value, priority);
    }
}
