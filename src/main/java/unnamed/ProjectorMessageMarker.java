/*
 * Memberless final class that implements Marker without adding any behaviour.
 */
package unnamed;

public final class ProjectorMessageMarker implements Marker {}
