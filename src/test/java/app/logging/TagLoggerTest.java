/*
 * Tests TagLogger over LogcatLogger, reading output from Robolectric's log capture. The logger's
 * minimum level and optional tag allow-list filter debug messages, while warnings and errors go
 * through. A message with no arguments is not treated as a format string, and a throwable's stack
 * trace is appended after a newline.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TagLoggerTest {
    @Test
    public void levelGatingDropsDebugBelowTheMinimum() {
        // A minimum of 2 drops the debug call but lets the warning and the error through, so two
        // entries remain.
        TagLogger logger = new TagLogger(new LogcatLogger(2, null), "Cam");
        logger.logDebug("hidden", null);
        // With no arguments the percent sign is logged literally rather than parsed as a format.
        logger.logWarning("100%");
        logger.logWithTrace("failed", new IllegalStateException("x"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cam");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("100%", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // The entry is the message, a newline, then the stack trace starting with the exception's
        // toString.
        assertTrue(logs.get(1).msg.startsWith("failed\njava.lang.IllegalStateException: x"));
    }

    @Test
    public void tagAllowlistGatesOnlyDebug() {
        LogcatLogger logcat = new LogcatLogger(1, Collections.singletonList("Cam"));
        // Tags outside the allow-list lose only their debug messages; the warning from Other is
        // kept.
        new TagLogger(logcat, "Other").logDebug("dropped", null);
        new TagLogger(logcat, "Other").logWarning("kept");
        new TagLogger(logcat, "Cam").logDebug("shown", null);
        assertEquals(1, ShadowLog.getLogsForTag("Other").size());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Cam").get(0).type);
    }

    @Test
    public void prefixFormat() {
        TagLogger logger = new TagLogger(new LogcatLogger(1, null), "Cam", "cam");
        // The prefix and " - " go before the formatted message.
        assertEquals("cam - start 3", logger.format("start %d", 3));
        assertEquals("cam - 5%", logger.format("5%"));
        // The throwable comes before the format arguments, and its stack trace follows the
        // formatted text.
        logger.logDebug("frame %s", new RuntimeException("late"), "7");
        assertTrue(ShadowLog.getLogsForTag("Cam").get(0).msg.startsWith("cam - frame 7\njava.lang.RuntimeException: late"));
    }
}
