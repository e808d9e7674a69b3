/*
 * The companion that returns the ProjectorDisplaySerializer singleton for display settings.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** ProjectorDisplay.Companion: gives the display settings' serializer. */
public final class DisplayDefaults {
    public final KSerializer serializer() {
        return ProjectorDisplaySerializer.INSTANCE;
    }
}
