package trackers;

import checks.Checks;

import com.onesignal.OSLogger;

/** Stand-in for the OneSignal app-open channel tracker. */
public class AppOpenTracker extends ChannelTracker {
    public AppOpenTracker(TrackerRepository repository, OSLogger logger, Checks timeProvider) {
    }
}
