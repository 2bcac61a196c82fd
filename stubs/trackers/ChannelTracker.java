package trackers;

/** Stand-in for a OneSignal channel tracker. */
public abstract class ChannelTracker {
}
