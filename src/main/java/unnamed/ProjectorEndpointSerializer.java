/*
 * Maps a ProjectorEndpoint to and from four named elements for kotlinx.serialization. deserialize
 * accepts the elements in any order and passes the raw values to the endpoint's constructor,
 * together with a bitmask of the elements that were present. serialize always writes host and
 * leaves out each other element while it holds its default, unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ProjectorEndpoint with 4 elements: host (required), port (default 19452),
 * deviceId and name (default empty). label is not written.
 */
public final class ProjectorEndpointSerializer implements GeneratedSerializer<ProjectorEndpoint> {
    public static final ProjectorEndpointSerializer INSTANCE = new ProjectorEndpointSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Only host is added as non-optional. The order of the addElement calls gives the indices
        // 0 to 3 that both directions and childSerializers() use.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroria.core.projector.protocol.ProjectorEndpoint", INSTANCE, 4);
        serialDescriptor.addElement("host", false);
        serialDescriptor.addElement("port", true);
        serialDescriptor.addElement("deviceId", true);
        serialDescriptor.addElement("name", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ProjectorEndpoint deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectorEndpointSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String host = null;
        String deviceId = null;
        String name = null;
        int port = 0;
        // Bit i marks element i as read. For example, host and name alone give 1 | 8 = 9, and the
        // unread port arrives as 0 with bit 2 clear.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: reading = false; break;
                case 0: host = composite.decodeStringElement(descriptor, 0); seen |= 1; break;
                case 1: port = composite.decodeIntElement(descriptor, 1); seen |= 2; break;
                case 2: deviceId = composite.decodeStringElement(descriptor, 2); seen |= 4; break;
                case 3: name = composite.decodeStringElement(descriptor, 3); seen |= 8; break;
                // Any index other than 0 to 3 or DECODE_DONE stops the whole read with
                // UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Elements that were missing reach the constructor as null or 0, with their bits clear.
        return new ProjectorEndpoint(seen, host, port, deviceId, name);
    }

    @Override
    public final void serialize(Encoder encoder, ProjectorEndpoint endpoint) {
        SerialDescriptor descriptor = ProjectorEndpointSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, endpoint.host);
        // Example: port 19452 with an empty deviceId and name writes only host, while port 8080
        // also writes the port element.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || endpoint.port != 19452) {
            composite.encodeIntElement(descriptor, 1, endpoint.port);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !endpoint.deviceId.isEmpty()) {
            composite.encodeStringElement(descriptor, 2, endpoint.deviceId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !endpoint.name.isEmpty()) {
            composite.encodeStringElement(descriptor, 3, endpoint.name);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one entry per element, in descriptor order, and the single StringSerializer
        // instance serves host, deviceId and name.
        return new KSerializer<?>[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
