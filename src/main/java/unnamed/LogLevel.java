/*
 * Declares three levels, in order from the strictest to the quietest.
 */
package unnamed;

/**
 * How the window extensions code reports a failed check: throw, log, or stay quiet.
 */
public enum LogLevel {
    STRICT,
    LOG,
    QUIET
}
