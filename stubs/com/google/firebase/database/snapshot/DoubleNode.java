package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's leaf node holding a double. */
public class DoubleNode extends LeafNode {
    public DoubleNode(Double value, Node priority) {
        super(value, priority);
    }
}
