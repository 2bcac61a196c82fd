package app.adunit.events;

import com.ironsource.mediationsdk.adunit.AdUnitEvent;
import com.ironsource.mediationsdk.adunit.AdUnitEventHandler;

import java.util.Map;

public final class AdEventMapper {

    /**
     * Maps value to a new EventCode of registry, built from code and subCode. An existing entry for
     * value is replaced.
     */
    public static void putEvent(AdUnitEventHandler registry, int code, int subCode, Map events, AdUnitEvent value) {
        events.put(value, registry.new EventCode(code, subCode));
    }

}
