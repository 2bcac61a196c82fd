package launcher;

import app.imageeffect.ValueHolder;

import q6.b_2;

/** Stand-in for the Firebase Realtime Database value listener. */
public interface LauncherListener {
    /**
     * The data at the listened path: a ValueHolder of kind 7 (DataReference, SnapshotValue),
     * whose node value is null when there is no data there.
     */
    void onDataChange(ValueHolder snapshot);

    /** The read was refused or failed. */
    void onCancelled(b_2 error);
}
