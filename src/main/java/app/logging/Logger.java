package app.logging;

/**
 * A log sink. TagLogger writes through a LogcatLogger.
 */
public interface Logger {
}
