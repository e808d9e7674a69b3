/*
 * Wraps one HashSet, so membership goes by each object's equals and hashCode.
 */
package unnamed;

import java.util.HashSet;

/**
 * A set of tracked objects (VariantHolder type 9).
 */
public final class TrackingSet {
    public final HashSet<Object> items = new HashSet<>();
}
