/*
 * Two modes: without a connection, or with one.
 */
package unnamed;

public enum ConnectionMode {
    None,
    Connection
}
