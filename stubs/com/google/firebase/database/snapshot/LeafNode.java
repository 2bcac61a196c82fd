package com.google.firebase.database.snapshot;

/** Stand-in for Firebase's leaf node: one value and a priority. */
public abstract class LeafNode implements Node {
    public final Object value;
    public final Node priority;

    public LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority == null ? EmptyNode.Empty() : priority;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object getValue(boolean exportFormat) {
        // exportFormat is ignored here, while Firebase exports a leaf that has a priority as a
        // .value/.priority map.
        return value;
    }
}
