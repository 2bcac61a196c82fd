package d7;

/**
 * Stand-in for the Firebase Realtime Database node model (a tree of values with a priority),
 * kept in memory. A node is a leaf value, an empty node or a node with named children.
 */
public interface n_2 {
    /** The node's priority, the empty node when it has none. */
    n_2 d();

    boolean isEmpty();

    Object getValue();

    /** The plain Java value: String, Long, Double, Boolean, Map or null. */
    Object getValue(boolean exportFormat);
}
