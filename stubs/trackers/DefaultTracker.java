package trackers;

import checks.Checks;

import com.onesignal.q1_2;

/** Stand-in for the OneSignal default channel tracker. */
public class DefaultTracker extends ChannelTracker {
    public DefaultTracker(TrackerRepository repository, q1_2 logger, Checks timeProvider) {
    }
}
