/*
 * Declares one callback through which a waiting task receives its value.
 */
package unnamed;

/**
 * A waiting task that is resumed with a value.
 */
public interface ResumableTask {
    void resume(Object value);
}
