package app.adunit.events;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public final class AdEventMapper {

    /**
     * Maps value to a new inner a_2 of registry built from code and subCode. An existing entry for
     * value is replaced.
     */
    public static void putEvent(d_2 registry, int code, int subCode, Map events, b_2 value) {
        events.put(value, registry.new a_2(code, subCode));
    }

}
