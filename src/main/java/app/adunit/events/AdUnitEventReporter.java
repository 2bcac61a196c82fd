package app.adunit.events;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public abstract class AdUnitEventReporter {
    public final d_2 adUnitEventHandler;

    /**
     * Both report methods stamp the event with the wall-clock time of the call. This variant
     * passes null params.
     */
    public final void reportEvent(b_2 eventName) {
        adUnitEventHandler.b(eventName, null, System.currentTimeMillis());
    }

    public final void reportEventWithParams(b_2 eventName, Map<String, Object> additionalParams) {
        adUnitEventHandler.b(eventName, additionalParams, System.currentTimeMillis());
    }

    public AdUnitEventReporter(d_2 adUnitEventHandler) {
        this.adUnitEventHandler = adUnitEventHandler;
    }
}
