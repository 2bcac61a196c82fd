package channels;

/** Stand-in for the OneSignal tracker keys. */
public final class TrackerKeys {
    public static final String DEFAULT_KEY = "default";
    public static final String APP_OPEN_KEY = "app_open";
}
