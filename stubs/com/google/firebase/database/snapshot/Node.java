package com.google.firebase.database.snapshot;

/**
 * Stand-in for the Firebase Realtime Database node model (a tree of values with a priority),
 * kept in memory. A node is a leaf value, an empty node or a node with named children.
 */
public interface Node {
    /** The node's priority, the empty node when it has none. */
    Node getPriority();

    boolean isEmpty();

    Object getValue();

    /** The plain Java value: String, Long, Double, Boolean, Map or null. */
    Object getValue(boolean exportFormat);
}
