package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's empty node: no value, no children, its own priority. */
public class EmptyNode implements Node {
    private static final EmptyNode EMPTY = new EmptyNode();

    /** The one empty node. */
    public static EmptyNode Empty() {
        return EMPTY;
    }

    @Override
    public Node getPriority() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Object getValue(boolean exportFormat) {
        return null;
    }
}
