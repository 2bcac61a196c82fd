package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's leaf node holding a string. */
public class StringNode extends LeafNode {
    public StringNode(String value, Node priority) {
        super(value, priority);
    }
}
