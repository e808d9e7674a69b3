/*
 * Three levels, strictest first. LoggingValue.get acts on whichever one is set.
 */
package unnamed;

/**
 * What LoggingValue.get does with its captured trace: throw it, log it, or nothing.
 */
public enum ReportMode {
    STRICT,
    LOG,
    QUIET
}
