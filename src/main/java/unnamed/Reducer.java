/*
 * A single-method callback: it maps one float to one float contribution.
 */
package unnamed;

/**
 * Turns a value into the amount it adds to a total.
 */
public interface Reducer {
    float reduce(float value);
}
