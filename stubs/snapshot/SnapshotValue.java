package snapshot;

import com.google.firebase.database.snapshot.Node;

/** Stand-in for Firebase's indexed node held by a data snapshot. */
public class SnapshotValue {
    public final Node node;

    public SnapshotValue(Node node) {
        this.node = node;
    }
}
