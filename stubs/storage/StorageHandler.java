package storage;

/** Stand-in for the OneSignal tracker storage. */
public class StorageHandler {
}
