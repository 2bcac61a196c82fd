/*
 * Tests two pieces of ad-unit event plumbing against a recording handler: AdEventMapper.putEvent,
 * which stores an event code under an event key in a map the caller passes in, and
 * AdUnitEventReporter, which forwards events to the handler stamped with the current wall-clock
 * time. Each test builds its own handler, so the tests share no state.
 */
package app.adunit.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.adunit.AdUnitEvent;
import com.ironsource.mediationsdk.adunit.AdUnitEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AdEventsTest {
    /** Records the events it is sent. */
    private static class Handler extends AdUnitEventHandler {
        /**
         * Each entry is {event, params, time}: index 0 is the event, 1 the params map and 2 the
         * boxed time.
         */
        final List<Object[]> sent = new ArrayList<>();

        @Override
        public void sendEvent(AdUnitEvent event, Map<String, Object> params, long time) {
            sent.add(new Object[]{event, params, time});
        }
    }

    @Test
    public void mapperReplacesTheEntryForAnEvent() {
        Handler handler = new Handler();
        Map<AdUnitEvent, AdUnitEventHandler.EventCode> events = new HashMap<>();
        AdUnitEvent load = new AdUnitEvent();
        AdEventMapper.putEvent(handler, 1000, 1, events, load);
        // Putting the same key again replaces the first entry, leaving one entry that holds code
        // 1001 and sub-code 2.
        AdEventMapper.putEvent(handler, 1001, 2, events, load);
        assertEquals(1, events.size());
        assertEquals(1001, events.get(load).code);
        assertEquals(2, events.get(load).subCode);
    }

    @Test
    public void reporterStampsEventsWithTheCallTime() {
        Handler handler = new Handler();
        // An anonymous subclass is used to create the reporter around this handler.
        AdUnitEventReporter reporter = new AdUnitEventReporter(handler) {
        };
        AdUnitEvent shown = new AdUnitEvent();
        Map<String, Object> params = Map.of("placement", "home");
        // The time is taken before the calls so the recorded time can be bounded on both sides.
        long before = System.currentTimeMillis();
        reporter.reportEvent(shown);
        reporter.reportEventWithParams(shown, params);
        assertSame(shown, handler.sent.get(0)[0]);
        // reportEvent passes no params, so the handler receives null rather than an empty map.
        assertNull(handler.sent.get(0)[1]);
        assertSame(params, handler.sent.get(1)[1]);
        long time = (Long) handler.sent.get(1)[2];
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }
}
