package trackers;

import checks.Checks;

import com.onesignal.q1_2;

/** Stand-in for the OneSignal app-open channel tracker. */
public class AppOpenTracker extends ChannelTracker {
    public AppOpenTracker(TrackerRepository repository, q1_2 logger, Checks timeProvider) {
    }
}
