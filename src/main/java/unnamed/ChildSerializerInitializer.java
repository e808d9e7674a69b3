/*
 * A lazy-initializer function object: each instance keeps a kind code, and each invoke builds a
 * new kotlinx serializer for it. The serializers are lists and linked hash maps over primitive or
 * generated element serializers. Kinds 0 and 1 share a branch and yield identical serializers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds a lazily created child serializer; kind picks which: 0 ProjectorMessage.capabilities and
 * 1 ProjectorMessage.eventIds (lists of strings); 3 saved calibrations (key to corner list), 4 saved
 * grid sizes (key to int), 5 saved pending actions, 6 saved cell fill scales (key to float);
 * 8 ProjectorStateDelta's completed cell list; 29 ProjectorDisplay's Anchor enum.
 */
public final class ChildSerializerInitializer implements Function0 {
    public final int kind;

    /**
     * The byte is widened to int for the switch; a negative byte stays negative and so falls to
     * the default branch.
     */
    public ChildSerializerInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            // The map values are lists of Corner, the same element type as
            // CalibrationState.corners.
            case 3:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(Corner.Companion.serializer()));
            case 4:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(SessionAction.Companion.serializer());
            case 8:
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 29:
                return Anchor.Companion.serializer();
            default:
                // Every unlisted code, not just 6, ends up here and gets the key-to-float map
                // serializer, so an unknown code never throws.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
        }
    }
}
