package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.DefaultRunLoop;

import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;

import java.util.List;

/**
 * Stand-in for FirebaseDatabase, kept in memory with no network: one data tree for the process,
 * which a test fills with setValue. Listeners are answered on the main looper through runLoop.
 */
public class FirebaseDatabase {
    /**
     * One static tree is shared by every instance and host; in Firebase each database URL holds
     * its own data.
     */
    private static Node root = EmptyNode.Empty();

    /** The database host. */
    public final String host;
    public final FirebaseApp app;
    /** The repo, made on first use by the caller. */
    public Repo repo;
    public final DefaultRunLoop runLoop = new DefaultRunLoop();

    public FirebaseDatabase(String host, FirebaseApp app) {
        this.host = host;
        this.app = app;
    }

    /**
     * Sets the data at a path ("/" is the root, "user/name" a child) from a plain Java value:
     * String, Long, Integer, Double, Boolean, Map or List; null removes it.
     */
    public static synchronized void setValue(String path, Object value) {
        root = withChild(root, new Path(path).segments, 0, NodeUtilities.NodeFromJSON(value));
    }

    /** The node at a path, the empty node when there is no data there. */
    public static synchronized Node getNode(Path path) {
        Node node = root;
        for (String key : path.segments) {
            node = node instanceof ChildrenNode ? ((ChildrenNode) node).child(key) : EmptyNode.Empty();
        }
        return node;
    }

    // A copy of node with value at keys[index..]; nodes in use by snapshots are never changed.
    private static Node withChild(Node node, List<String> keys, int index, Node value) {
        if (index == keys.size()) {
            return value;
        }
        ChildrenNode copy = new ChildrenNode();
        if (node instanceof ChildrenNode) {
            copy.children.putAll(((ChildrenNode) node).children);
            copy.priority = node.getPriority();
        }
        String key = keys.get(index);
        Node child = withChild(copy.child(key), keys, index + 1, value);
        if (child.isEmpty()) {
            copy.children.remove(key);
        } else {
            copy.children.put(key, child);
        }
        return copy;
    }
}
