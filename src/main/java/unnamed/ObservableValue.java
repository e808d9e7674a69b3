/*
 * Read-only contract for a value, with getValue as its only method.
 */
package unnamed;

/**
 * A value that can be read.
 */
public interface ObservableValue {
    Object getValue();
}
