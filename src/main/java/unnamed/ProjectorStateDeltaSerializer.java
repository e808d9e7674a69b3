/*
 * Converts a ProjectorStateDelta to and from three elements for kotlinx.serialization. The decoder
 * loop gathers whatever elements arrive and passes them to the delta's constructor with a presence
 * mask. The encoder always writes baseRevision and skips changes and completed while they hold
 * their defaults. The serializer for completed comes lazily from slot 2 of
 * ProjectorStateDelta.childSerializers, and all three methods share it.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializer for ProjectorStateDelta with 3 elements: baseRevision (required), changes (default
 * empty object) and completed (default null, which keeps the selection's list).
 */
public final class ProjectorStateDeltaSerializer implements GeneratedSerializer {
    public static final ProjectorStateDeltaSerializer INSTANCE = new ProjectorStateDeltaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroria.core.projector.protocol.ProjectorStateDelta", INSTANCE, 3);
        // Only baseRevision is required, and the order here fixes the indices 0 to 2 used in every
        // method below.
        serialDescriptor.addElement("baseRevision", false);
        serialDescriptor.addElement("changes", true);
        serialDescriptor.addElement("completed", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectorStateDeltaSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ProjectorStateDelta.childSerializers;
        // A missing baseRevision stays 0 with bit 0 clear, and changes and completed stay null
        // when absent.
        long baseRevision = 0L;
        JsonObject changes = null;
        List completed = null;
        // For example, a payload holding only baseRevision and completed gives seen = 1 | 4 = 5.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: reading = false; break;
                case 0: baseRevision = composite.decodeLongElement(descriptor, 0); seen |= 1; break;
                // JsonObject's serializer reads changes as a raw JSON object, which needs the JSON
                // format's decoder.
                case 1: changes = composite.decodeSerializableElement(descriptor, 1, JsonObject.Companion.serializer(), changes); seen |= 2; break;
                // The nullable decode lets an explicit null for completed through and still sets
                // bit 2.
                case 2: completed = composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), completed); seen |= 4; break;
                default: throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new ProjectorStateDelta(seen, baseRevision, changes, completed);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any other type is rejected with ClassCastException before output starts.
        ProjectorStateDelta delta = (ProjectorStateDelta) value;
        SerialDescriptor descriptor = ProjectorStateDeltaSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ProjectorStateDelta.childSerializers;
        composite.encodeLongElement(descriptor, 0, delta.baseRevision);
        // For example, empty changes and a null completed produce output that holds only
        // baseRevision.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !delta.changes.isEmpty()) {
            composite.encodeSerializableElement(descriptor, 1, JsonObject.Companion.serializer(), delta.changes);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || delta.completed != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), delta.completed);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ProjectorStateDelta.childSerializers;
        // Slot 2 is wrapped as nullable here to match the nullable decode and encode of completed.
        return new KSerializer[]{LongSerializer.INSTANCE, JsonObject.Companion.serializer(),
                BuiltinSerializersKt.getNullable((KSerializer) childSerializers[2].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
