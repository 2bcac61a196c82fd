package util;

/** Stand-in for the log level helper: the 0-based ordinal of a 1-based level (debug, info, warn, error). */
public final class LogLevel {
    public static int ordinal(int level) {
        return level - 1;
    }
}
