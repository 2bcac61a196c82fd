package snapshot;

import d7.n_2;

/** Stand-in for Firebase's indexed node held by a data snapshot. */
public class SnapshotValue {
    public final n_2 node;

    public SnapshotValue(n_2 node) {
        this.node = node;
    }
}
