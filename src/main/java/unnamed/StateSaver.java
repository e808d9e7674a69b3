/*
 * One method that maps a value to the form that gets saved, given the SaveScope it runs in.
 */
package unnamed;

/**
 * Turns a value into its saved form in a SaveScope.
 */
public interface StateSaver {
    Object invokeWith(SaveScope scope, Object value);
}
