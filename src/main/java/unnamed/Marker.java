/*
 * uninitialized is a fresh Object, equal only to itself, so no real value matches it.
 */
package unnamed;

/**
 * A marker type (ProjectorMessageMarker implements it). uninitialized is the value a lazy value
 * holds before its initializer has run (ComposeHelpers.createLazy).
 */
public interface Marker {
    Object uninitialized = new Object();
}
