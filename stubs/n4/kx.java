package n4;

import java.util.Map;

/** Stand-in for the Mobile Ads event listener: an event name and its parameters. */
public interface kx {
    void e(String event, Map<String, ?> params);
}
