package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's indexed node held by a data snapshot. */
public class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
