package trackers;

import checks.Checks;

import com.onesignal.OSLogger;

/** Stand-in for the OneSignal default channel tracker. */
public class DefaultTracker extends ChannelTracker {
    public DefaultTracker(TrackerRepository repository, OSLogger logger, Checks timeProvider) {
    }
}
