package trackers;

import storage.StorageHandler;

/** Stand-in for the OneSignal tracker repository over its storage. */
public class TrackerRepository {
    public TrackerRepository(StorageHandler storage, int kind) {
    }
}
