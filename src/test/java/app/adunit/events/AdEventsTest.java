package app.adunit.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AdEventsTest {
    /** Records the events it is sent. */
    private static class Handler extends d_2 {
        final List<Object[]> sent = new ArrayList<>();

        @Override
        public void b(b_2 event, Map<String, Object> params, long time) {
            sent.add(new Object[]{event, params, time});
        }
    }

    @Test
    public void mapperReplacesTheEntryForAnEvent() {
        Handler handler = new Handler();
        Map<b_2, d_2.a_2> events = new HashMap<>();
        b_2 load = new b_2();
        AdEventMapper.putEvent(handler, 1000, 1, events, load);
        AdEventMapper.putEvent(handler, 1001, 2, events, load);
        assertEquals(1, events.size());
        assertEquals(1001, events.get(load).code);
        assertEquals(2, events.get(load).subCode);
    }

    @Test
    public void reporterStampsEventsWithTheCallTime() {
        Handler handler = new Handler();
        AdUnitEventReporter reporter = new AdUnitEventReporter(handler) {
        };
        b_2 shown = new b_2();
        Map<String, Object> params = Map.of("placement", "home");
        long before = System.currentTimeMillis();
        reporter.reportEvent(shown);
        reporter.reportEventWithParams(shown, params);
        assertSame(shown, handler.sent.get(0)[0]);
        assertNull(handler.sent.get(0)[1]);
        assertSame(params, handler.sent.get(1)[1]);
        long time = (Long) handler.sent.get(1)[2];
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }
}
