/*
 * A single static HashMap, made when the class loads, and the class has no instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A shared registry map; DefaultConstants reads it to force its initialisation.
 */
public final class MapRegistry {
    public static final Map entries = new HashMap();

    private MapRegistry() {
    }
}
