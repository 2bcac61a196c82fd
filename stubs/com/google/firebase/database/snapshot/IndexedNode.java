package com.google.firebase.database.snapshot;

import d7.n_2;

/** Stand-in for Firebase's indexed node held by a data snapshot. */
public class IndexedNode {
    public final n_2 node;

    public IndexedNode(n_2 node) {
        this.node = node;
    }
}
