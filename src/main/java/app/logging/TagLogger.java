/*
 * Wraps a Logger with a fixed tag and an optional prefix, formats each message and passes it to
 * LogcatLogger.log together with the current time. Every path casts the logger to LogcatLogger, so
 * any other Logger makes these calls throw ClassCastException. Only logDebug checks isLoggable
 * before doing its work; the other two always format and forward.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.LogLevel;

public class TagLogger {
    public final Logger logger;
    public final String tag;
    public final String prefix;

    public TagLogger(Logger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = null;
    }

    public TagLogger(Logger logger, String tag, String prefix) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Renders the throwable's full printed stack trace into a string; t must be non-null.
     */
    public static String stackTraceToString (Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    public void logDebug(String msg, Throwable t, Object... v) {
        if (isLoggable()) {
            msg = format(msg, v);
            if (t != null) {
                // The stack trace is appended on a new line after the formatted message.
                msg += ("\n" + stackTraceToString(t));
            }
            ((LogcatLogger) logger).log(1, tag, msg, System.currentTimeMillis());
        }
    }

    public void logWarning (String msg) {
        msg = format(msg);
        ((LogcatLogger) logger).log(3, tag, msg, System.currentTimeMillis());
    }

    public void logWithTrace(String msg, Throwable t) {
        msg = format(msg);
        // Unlike logDebug, t is not checked here, so a null throwable fails inside
        // stackTraceToString.
        msg += ("\n" + stackTraceToString(t));
        ((LogcatLogger) logger).log(4, tag, msg, System.currentTimeMillis());
    }

    /**
     * True only when the logger's minLevel ranks 0 or lower, so a higher threshold skips the
     * formatting in logDebug.
     */
    public boolean isLoggable () {
        return LogLevel.ordinal(((LogcatLogger) logger).minLevel) <= 0;
    }

    public final String format(String msg, Object... v) {
        // With no arguments the message is used as-is, so a literal '%' is never parsed. With
        // prefix "Crop", msg "x=%d" and v {5}, the result is "Crop - x=5".
        if (v.length > 0) {
            msg = String.format(msg, v);
        }
        if (prefix != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(" - ").append(msg);
            return sb.toString();
        } else {
            return msg;
        }
    }
}
