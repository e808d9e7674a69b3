/*
 * Reads and writes the receiver's saved state through kotlinx.serialization. The descriptor fixes
 * the order of the eight elements. deserialize collects whatever elements arrive, in any order,
 * and hands them with a presence mask to the ProjectorReceiverSaved constructor. serialize skips
 * each element that still equals its default, unless the format asks for defaults. Serializers for
 * the collection elements come from the lazy array ProjectorReceiverSaved.childSerializers, looked
 * up by the element's own index, so both directions and childSerializers() must stay in step with
 * the descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ProjectorReceiverSaved with 8 elements, indexed like its seen mask. Every element
 * is optional; empty maps and lists, nulls and the default display are left out.
 */
public final class ProjectorReceiverSavedSerializer implements GeneratedSerializer {
    public static final ProjectorReceiverSavedSerializer INSTANCE = new ProjectorReceiverSavedSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Every element is added as optional, so a missing element never fails decoding here. The
        // position of each addElement call is that element's index everywhere below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroria.pixel.projector.ProjectorReceiverSaved", INSTANCE, 8);
        serialDescriptor.addElement("display", true);
        serialDescriptor.addElement("calibrations", true);
        serialDescriptor.addElement("gridSizes", true);
        serialDescriptor.addElement("pending", true);
        serialDescriptor.addElement("pendingSnapshot", true);
        serialDescriptor.addElement("pendingSession", true);
        serialDescriptor.addElement("deviceName", true);
        serialDescriptor.addElement("cellFillScales", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectorReceiverSavedSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only slots 1, 2, 3 and 7 of the lazy array are read. getValue() builds each serializer
        // on first use and reuses it afterwards.
        Lazy[] childSerializers = ProjectorReceiverSaved.childSerializers;
        ProjectorDisplay display = null;
        Map calibrations = null;
        Map gridSizes = null;
        List pending = null;
        ProjectorSnapshot pendingSnapshot = null;
        String pendingSession = null;
        String deviceName = null;
        Map cellFillScales = null;
        // Bit i is set when element i was read. For example, a payload holding only display and
        // deviceName gives 0x1 | 0x40 = 0x41, and fields never read stay null.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: reading = false; break;
                // The current local is passed back as the previous value, so if a key repeats, the
                // decoder receives what was read before.
                case 0: display = composite.decodeSerializableElement(descriptor, 0, ProjectorDisplaySerializer.INSTANCE, display); seen |= 1; break;
                case 1: calibrations = composite.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), calibrations); seen |= 2; break;
                case 2: gridSizes = composite.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), gridSizes); seen |= 4; break;
                case 3: pending = composite.decodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), pending); seen |= 8; break;
                // Elements 4 to 6 use the nullable decode, so an explicit null in the input is
                // accepted and still sets the bit.
                case 4: pendingSnapshot = composite.decodeNullableSerializableElement(descriptor, 4, ProjectorSnapshot.Companion.serializer(), pendingSnapshot); seen |= 0x10; break;
                case 5: pendingSession = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, pendingSession); seen |= 0x20; break;
                case 6: deviceName = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, deviceName); seen |= 0x40; break;
                case 7: cellFillScales = composite.decodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), cellFillScales); seen |= 0x80; break;
                // An index outside the descriptor stops decoding with UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new ProjectorReceiverSaved(seen, display, calibrations, gridSizes, pending, pendingSnapshot, pendingSession, deviceName, cellFillScales);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a ProjectorReceiverSaved fails here with ClassCastException, before
        // anything is written.
        ProjectorReceiverSaved saved = (ProjectorReceiverSaved) value;
        SerialDescriptor descriptor = ProjectorReceiverSavedSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ProjectorReceiverSaved.childSerializers;
        // display counts as default only when equal to a freshly built ProjectorDisplay, so
        // ProjectorDisplay's equals decides this. Any difference gets display written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(saved.display, new ProjectorDisplay())) {
            composite.encodeSerializableElement(descriptor, 0, ProjectorDisplaySerializer.INSTANCE, saved.display);
        }
        // Collections count as default when empty; for example, with no calibrations the key is
        // absent from the output.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !saved.calibrations.isEmpty()) {
            composite.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), saved.calibrations);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !saved.gridSizes.isEmpty()) {
            composite.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), saved.gridSizes);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !saved.pending.isEmpty()) {
            composite.encodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), saved.pending);
        }
        // The nullable elements are skipped only when null, so a non-null pendingSnapshot,
        // pendingSession or deviceName is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || saved.pendingSnapshot != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ProjectorSnapshot.Companion.serializer(), saved.pendingSnapshot);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || saved.pendingSession != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, saved.pendingSession);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || saved.deviceName != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, saved.deviceName);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !saved.cellFillScales.isEmpty()) {
            composite.encodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), saved.cellFillScales);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ProjectorReceiverSaved.childSerializers;
        // The order must match the element indices, and the nullable wrappers on 4 to 6 mirror the
        // nullable decode and encode calls above.
        return new KSerializer[]{ProjectorDisplaySerializer.INSTANCE, (KSerializer) childSerializers[1].getValue(),
                (KSerializer) childSerializers[2].getValue(), (KSerializer) childSerializers[3].getValue(),
                BuiltinSerializersKt.getNullable(ProjectorSnapshot.Companion.serializer()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) childSerializers[7].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
