package app.adunit.events;

import com.ironsource.mediationsdk.adunit.AdUnitEvent;
import com.ironsource.mediationsdk.adunit.AdUnitEventHandler;

import java.util.Map;

/**
 * Base for classes that send ad unit events through one shared AdUnitEventHandler, stamping each
 * event with the current wall-clock time in milliseconds. The plain variant sends null parameters;
 * the other forwards the given map as it is.
 */
public abstract class AdUnitEventReporter {
    public final AdUnitEventHandler adUnitEventHandler;

    public final void reportEvent(AdUnitEvent eventName) {
        adUnitEventHandler.sendEvent(eventName, null, System.currentTimeMillis());
    }

    public final void reportEventWithParams(AdUnitEvent eventName, Map<String, Object> additionalParams) {
        adUnitEventHandler.sendEvent(eventName, additionalParams, System.currentTimeMillis());
    }

    public AdUnitEventReporter(AdUnitEventHandler adUnitEventHandler) {
        this.adUnitEventHandler = adUnitEventHandler;
    }
}
