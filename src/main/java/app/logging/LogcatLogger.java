/*
 * Sends log messages to Android logcat after two filters: a message must rank at least as high as
 * minLevel under LogLevel.ordinal, and when a tag set is given, rank-0 messages also need an
 * allowed tag. Ranks 0 to 3 go to Log.d, Log.i, Log.w and Log.e in that order.
 */
package app.logging;

import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.LogLevel;

public class LogcatLogger implements Logger {
    public final int minLevel;
    public final Set<String> allowedTags;

    public LogcatLogger (int minLevel, List<String> allowedTags) {
        // A null list turns tag filtering off entirely; a non-null list is copied into a set, so
        // duplicate tags collapse and later changes to the list have no effect.
        if (allowedTags != null) {
            this.allowedTags = new HashSet<>(allowedTags);
        } else {
            this.allowedTags = null;
        }
        this.minLevel = minLevel;
    }

    public void log(int level, String tag, String msg, long millis) {
        boolean loggable = LogLevel.ordinal(level) >= LogLevel.ordinal(minLevel);

        if (loggable && allowedTags != null) {
            // Only rank 0 is filtered by tag; higher ranks pass for any tag.
            if (LogLevel.ordinal(level) <= 0 && !allowedTags.contains(tag)) {
                loggable = false;
            }
        }
        if (!loggable) {
            return;
        }

        switch (LogLevel.ordinal(level)) {
            case 0:
                Log.d(tag, msg);
                break;
            case 1:
                Log.i(tag, msg);
                break;
            case 2:
                Log.w(tag, msg);
                break;
            case 3:
                Log.e(tag, msg);
                break;
            // A level whose rank is outside 0 to 3 and is not filtered out earlier throws.
            default:
                throw new RuntimeException("Should not reach here!");
        }
    }
}
