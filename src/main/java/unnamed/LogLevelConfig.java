/*
 * A mutable static holds the level, starting at QUIET, and the private constructor blocks
 * instances.
 */
package unnamed;

/**
 * The log level in force for the window extensions code.
 */
public final class LogLevelConfig {
    public static LogLevel level = LogLevel.QUIET;

    private LogLevelConfig() {
    }
}
