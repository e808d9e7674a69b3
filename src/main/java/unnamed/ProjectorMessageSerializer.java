/*
 * Encodes and decodes a ProjectorMessage as a 31-element kotlinx.serialization structure. One
 * static descriptor fixes each element's index and whether it is optional. deserialize, serialize
 * and childSerializers all address elements by those indices, so they must stay in step with it.
 * Decoding gathers elements, in whatever order the format supplies them, into locals and records
 * each one in a bit mask passed to the ProjectorMessage constructor. Encoding writes the first
 * three elements unconditionally and each later one only when it is non-default or the format asks
 * for defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProjectorMessageSerializer implements GeneratedSerializer {
    /**
     * Must stay declared before the static block: static initialisers run in textual order, and
     * the descriptor constructor receives INSTANCE, which would still be null if this line came
     * later.
     */
    public static final ProjectorMessageSerializer INSTANCE = new ProjectorMessageSerializer();
    /**
     * Built once in the static block and shared by every method; outside the class it is reachable
     * only through getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        // Sized for exactly 31 elements; the addElement calls that follow assign indices 0 to 30
        // in call order, and every method here uses those indices.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroria.core.projector.protocol.ProjectorMessage", INSTANCE, 31);
        // The false flag makes type the only required element; every other element is added as
        // optional.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("protocol", true);
        serialDescriptor.addElement("version", true);
        serialDescriptor.addElement("requestId", true);
        serialDescriptor.addElement("sessionId", true);
        serialDescriptor.addElement("revision", true);
        serialDescriptor.addElement("deviceId", true);
        serialDescriptor.addElement("deviceName", true);
        serialDescriptor.addElement("credential", true);
        serialDescriptor.addElement("pairingToken", true);
        serialDescriptor.addElement("capabilities", true);
        serialDescriptor.addElement("snapshot", true);
        serialDescriptor.addElement("state", true);
        serialDescriptor.addElement("stateDelta", true);
        serialDescriptor.addElement("display", true);
        serialDescriptor.addElement("calibration", true);
        serialDescriptor.addElement("action", true);
        serialDescriptor.addElement("remoteAction", true);
        serialDescriptor.addElement("controlsVisible", true);
        serialDescriptor.addElement("corner", true);
        serialDescriptor.addElement("gridSize", true);
        serialDescriptor.addElement("dx", true);
        serialDescriptor.addElement("dy", true);
        serialDescriptor.addElement("scale", true);
        serialDescriptor.addElement("moveWholeBoard", true);
        serialDescriptor.addElement("moveStepPixels", true);
        serialDescriptor.addElement("moveStepPixelsExact", true);
        serialDescriptor.addElement("remote", true);
        serialDescriptor.addElement("eventIds", true);
        serialDescriptor.addElement("pendingEvents", true);
        serialDescriptor.addElement("error", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectorMessageSerializer.descriptor;
        // Every element is read through the returned CompositeDecoder, not through decoder itself.
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Shared with serialize and childSerializers; only entries 10 and 28 are read here.
        Lazy[] childSerializers = ProjectorMessage.childSerializers;
        Boolean moveWholeBoard = null;
        CalibrationState calibration = null;
        ProjectorDisplay display = null;
        ProjectorStateDelta stateDelta = null;
        String error = null;
        String action = null;
        String remoteAction = null;
        Selection state = null;
        Boolean controlsVisible = null;
        String type = null;
        String protocol = null;
        String requestId = null;
        String sessionId = null;
        String deviceId = null;
        String deviceName = null;
        String credential = null;
        String pairingToken = null;
        List capabilities = null;
        ProjectorSnapshot snapshot = null;
        // Primitive locals start at zero. If their element is absent, the constructor receives
        // that zero together with a clear bit. scale, for example, starts at 0.0 here although
        // serialize treats 1.0 as its default.
        long revision = 0L;
        double dx = 0.0;
        double dy = 0.0;
        double scale = 0.0;
        // One bit per element that was present in the input
        int seen = 0;
        // Cleared only when the format reports the end of the structure (DECODE_DONE).
        int reading = 1;
        int version = 0;
        int corner = 0;
        int gridSize = 0;
        int pendingEvents = 0;
        Integer moveStepPixels = null;
        Double moveStepPixelsExact = null;
        SessionAction remote = null;
        List eventIds = null;
        while (reading != 0) {
            // DECODE_DONE ends the loop. Any other index outside 0..30 reaches the default branch.
            int index = composite.decodeElementIndex(descriptor);
            int bit;
            switch (index) {
                // Ending the structure only clears reading; continue then re-tests the loop
                // condition, so nothing more is decoded.
                case CompositeDecoder.DECODE_DONE:
                    reading = 0;
                    continue;
                case 0:
                    // decodeStringElement returns a non-null String, so type and protocol cannot
                    // be set to null from input.
                    type = composite.decodeStringElement(descriptor, 0);
                    // Element n sets bit 1 << n: type sets 1, protocol 2, version 4, and so on up
                    // to error at 0x40000000.
                    seen |= 1;
                    continue;
                case 1:
                    protocol = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // Primitive elements such as version, revision and corner are read directly,
                    // with no previous value involved.
                    version = composite.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    // The current local is passed as the previous value and the decoded result
                    // replaces it. An explicit null in the input therefore still sets bit 3.
                    requestId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, requestId);
                    seen |= 8;
                    continue;
                case 4:
                    sessionId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sessionId);
                    seen |= 0x10;
                    continue;
                case 5:
                    revision = composite.decodeLongElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    deviceId = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, deviceId);
                    seen |= 0x40;
                    continue;
                case 7:
                    deviceName = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, deviceName);
                    seen |= 0x80;
                    continue;
                case 8:
                    credential = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, credential);
                    seen |= 0x100;
                    continue;
                case 9:
                    pairingToken = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, pairingToken);
                    seen |= 0x200;
                    continue;
                case 10:
                    // Unlike the nullable elements, capabilities uses a non-null serializer from
                    // ProjectorMessage's lazy array; the first getValue call creates it.
                    capabilities = composite.decodeSerializableElement(descriptor, 10, (KSerializer) childSerializers[10].getValue(), capabilities);
                    seen |= 0x400;
                    continue;
                case 11:
                    // Nested objects use their own companion or object serializers; the nullable
                    // decoding call lets an explicit null arrive as null.
                    snapshot = composite.decodeNullableSerializableElement(descriptor, 11, ProjectorSnapshot.Companion.serializer(), snapshot);
                    seen |= 0x800;
                    continue;
                case 12:
                    state = composite.decodeNullableSerializableElement(descriptor, 12, Selection.Companion.serializer(), state);
                    seen |= 0x1000;
                    continue;
                case 13:
                    stateDelta = composite.decodeNullableSerializableElement(descriptor, 13, ProjectorStateDeltaSerializer.INSTANCE, stateDelta);
                    seen |= 0x2000;
                    continue;
                case 14:
                    display = composite.decodeNullableSerializableElement(descriptor, 14, ProjectorDisplaySerializer.INSTANCE, display);
                    seen |= 0x4000;
                    continue;
                case 15:
                    calibration = composite.decodeNullableSerializableElement(descriptor, 15, ProjectorCalibrationSerializer.INSTANCE, calibration);
                    // Cases 15, 19 to 23 and 29 store their bit and break to the shared seen |=
                    // bit after the switch instead of continuing. The effect is the same: 32768 is
                    // 1 << 15.
                    bit = 32768;
                    break;
                case 16:
                    action = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, action);
                    seen |= 0x10000;
                    continue;
                case 17:
                    remoteAction = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, remoteAction);
                    seen |= 0x20000;
                    continue;
                case 18:
                    controlsVisible = composite.decodeNullableSerializableElement(descriptor, 18, BooleanSerializer.INSTANCE, controlsVisible);
                    seen |= 0x40000;
                    continue;
                case 19:
                    corner = composite.decodeIntElement(descriptor, 19);
                    // 524288 is 1 << 19; the next cases follow the same rule, from 1048576 for
                    // index 20 up to 8388608 for index 23.
                    bit = 524288;
                    break;
                case 20:
                    gridSize = composite.decodeIntElement(descriptor, 20);
                    bit = 1048576;
                    break;
                case 21:
                    dx = composite.decodeDoubleElement(descriptor, 21);
                    bit = 2097152;
                    break;
                case 22:
                    dy = composite.decodeDoubleElement(descriptor, 22);
                    bit = 4194304;
                    break;
                case 23:
                    scale = composite.decodeDoubleElement(descriptor, 23);
                    bit = 8388608;
                    break;
                case 24:
                    moveWholeBoard = composite.decodeNullableSerializableElement(descriptor, 24, BooleanSerializer.INSTANCE, moveWholeBoard);
                    seen |= 0x1000000;
                    continue;
                case 25:
                    moveStepPixels = composite.decodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, moveStepPixels);
                    seen |= 0x2000000;
                    continue;
                case 26:
                    moveStepPixelsExact = composite.decodeNullableSerializableElement(descriptor, 26, DoubleSerializer.INSTANCE, moveStepPixelsExact);
                    seen |= 0x4000000;
                    continue;
                case 27:
                    remote = composite.decodeNullableSerializableElement(descriptor, 27, SessionAction.Companion.serializer(), remote);
                    seen |= 0x8000000;
                    continue;
                case 28:
                    eventIds = composite.decodeSerializableElement(descriptor, 28, (KSerializer) childSerializers[28].getValue(), eventIds);
                    seen |= 0x10000000;
                    continue;
                case 29:
                    pendingEvents = composite.decodeIntElement(descriptor, 29);
                    // 536870912 is 1 << 29.
                    bit = 536870912;
                    break;
                case 30:
                    error = composite.decodeNullableSerializableElement(descriptor, 30, StringSerializer.INSTANCE, error);
                    seen |= 0x40000000;
                    continue;
                default:
                    // Reached for any index other than DECODE_DONE and 0 to 30; the exception
                    // escapes before endStructure is called.
                    throw new UnknownFieldException(index);
            }
            // Only the cases that break reach this line.
            seen |= bit;
        }
        // Closes the structure opened by beginStructure; it runs only after DECODE_DONE.
        composite.endStructure(descriptor);
        // The mask goes first so the constructor can tell which elements the input held. For
        // example, input with only type and scale gives seen = 0x1 | 0x800000 = 0x800001.
        return new ProjectorMessage(seen, type, protocol, version, requestId, sessionId, revision, deviceId, deviceName, credential,
                pairingToken, capabilities, snapshot, state, stateDelta, display, calibration, action, remoteAction, controlsVisible,
                corner, gridSize, dx, dy, scale, moveWholeBoard, moveStepPixels, moveStepPixelsExact, remote, eventIds,
                pendingEvents, error);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ProjectorMessage.childSerializers;
        // Created as KSerializer[31], so the cast on return succeeds even though the local is
        // typed Object[].
        Object[] serializers = new KSerializer[31];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[2] = intSerializer;
        // getNullable lets these entries accept null, matching the nullable decoding calls for
        // indices 3, 4, 6 to 9, 16, 17 and 30.
        serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[5] = LongSerializer.INSTANCE;
        serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
        // The same lazy instances that deserialize and serialize use, so all three agree on the
        // list serializers.
        serializers[10] = childSerializers[10].getValue();
        serializers[11] = BuiltinSerializersKt.getNullable(ProjectorSnapshot.Companion.serializer());
        serializers[12] = BuiltinSerializersKt.getNullable(Selection.Companion.serializer());
        serializers[13] = BuiltinSerializersKt.getNullable(ProjectorStateDeltaSerializer.INSTANCE);
        serializers[14] = BuiltinSerializersKt.getNullable(ProjectorDisplaySerializer.INSTANCE);
        serializers[15] = BuiltinSerializersKt.getNullable(ProjectorCalibrationSerializer.INSTANCE);
        serializers[16] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[17] = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[18] = BuiltinSerializersKt.getNullable(booleanSerializer);
        serializers[19] = intSerializer;
        serializers[20] = intSerializer;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[21] = doubleSerializer;
        serializers[22] = doubleSerializer;
        serializers[23] = doubleSerializer;
        serializers[24] = BuiltinSerializersKt.getNullable(booleanSerializer);
        serializers[25] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[26] = BuiltinSerializersKt.getNullable(doubleSerializer);
        serializers[27] = BuiltinSerializersKt.getNullable(SessionAction.Companion.serializer());
        serializers[28] = childSerializers[28].getValue();
        serializers[29] = intSerializer;
        serializers[30] = BuiltinSerializersKt.getNullable(stringSerializer);
        return (KSerializer[]) serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ProjectorMessage message = (ProjectorMessage) value;
        String error = message.error;
        int pendingEvents = message.pendingEvents;
        List eventIds = message.eventIds;
        SessionAction remote = message.remote;
        Double moveStepPixelsExact = message.moveStepPixelsExact;
        Integer moveStepPixels = message.moveStepPixels;
        Boolean moveWholeBoard = message.moveWholeBoard;
        double scale = message.scale;
        double dy = message.dy;
        double dx = message.dx;
        int gridSize = message.gridSize;
        int corner = message.corner;
        Boolean controlsVisible = message.controlsVisible;
        String remoteAction = message.remoteAction;
        String action = message.action;
        CalibrationState calibration = message.calibration;
        ProjectorDisplay display = message.display;
        ProjectorStateDelta stateDelta = message.stateDelta;
        SerialDescriptor descriptor = ProjectorMessageSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ProjectorMessage.childSerializers;
        String type = message.type;
        Selection state = message.state;
        ProjectorSnapshot snapshot = message.snapshot;
        List capabilities = message.capabilities;
        String pairingToken = message.pairingToken;
        String credential = message.credential;
        String deviceName = message.deviceName;
        String deviceId = message.deviceId;
        long revision = message.revision;
        String sessionId = message.sessionId;
        String requestId = message.requestId;
        // type, protocol and version are written for every message with no default check, even
        // though the descriptor marks protocol and version optional.
        composite.encodeStringElement(descriptor, 0, type);
        composite.encodeStringElement(descriptor, 1, message.protocol);
        composite.encodeIntElement(descriptor, 2, message.version);
        // Optional elements are written only when they differ from their defaults,
        // unless the format asks for defaults to be encoded
        if (composite.shouldEncodeElementDefault(descriptor, 3) || requestId != null) {
            // StringSerializer is passed unwrapped because encodeNullableSerializableElement
            // writes a null value itself.
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, requestId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || sessionId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sessionId);
        }
        // revision counts as default only at 0L; any other value, negative included, is written.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || revision != 0L) {
            composite.encodeLongElement(descriptor, 5, revision);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || deviceId != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, deviceId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || deviceName != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, deviceName);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || credential != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, credential);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || pairingToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, pairingToken);
        }
        // Queried once for index 10; index 28 asks the encoder again for its own element.
        boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 10);
        EmptyList empty = EmptyList.INSTANCE;
        // areEqual calls equals on capabilities, and List equality is element-wise. Any empty list
        // is therefore skipped, while a null list is written.
        if (encodeDefaults || !Intrinsics.areEqual(capabilities, empty)) {
            composite.encodeSerializableElement(descriptor, 10, (KSerializer) childSerializers[10].getValue(), capabilities);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || snapshot != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, ProjectorSnapshot.Companion.serializer(), snapshot);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || state != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, Selection.Companion.serializer(), state);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || stateDelta != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, ProjectorStateDeltaSerializer.INSTANCE, stateDelta);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || display != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, ProjectorDisplaySerializer.INSTANCE, display);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || calibration != null) {
            // calibration, display and stateDelta are written with the same serializer objects
            // that deserialize reads them with.
            composite.encodeNullableSerializableElement(descriptor, 15, ProjectorCalibrationSerializer.INSTANCE, calibration);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || action != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, action);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || remoteAction != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, remoteAction);
        }
        // controlsVisible and moveWholeBoard default to null, so an explicit false is still
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 18) || controlsVisible != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, BooleanSerializer.INSTANCE, controlsVisible);
        }
        // The int elements 19, 20 and 29 treat 0 as their default.
        if (composite.shouldEncodeElementDefault(descriptor, 19) || corner != 0) {
            composite.encodeIntElement(descriptor, 19, corner);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || gridSize != 0) {
            composite.encodeIntElement(descriptor, 20, gridSize);
        }
        // Double.compare returns nonzero for -0.0 against 0.0, so a negative zero is written,
        // whereas -0.0 != 0.0 would be false. NaN is written either way.
        if (composite.shouldEncodeElementDefault(descriptor, 21) || Double.compare(dx, 0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 21, dx);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 22) || Double.compare(dy, 0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 22, dy);
        }
        // scale alone uses 1.0 as its default: a scale of 1.0 is dropped, while 0.0 is written.
        if (composite.shouldEncodeElementDefault(descriptor, 23) || Double.compare(scale, 1.0) != 0) {
            composite.encodeDoubleElement(descriptor, 23, scale);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 24) || moveWholeBoard != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, BooleanSerializer.INSTANCE, moveWholeBoard);
        }
        // moveStepPixels and moveStepPixelsExact are nullable boxes, so only null is the default;
        // an Integer 0 or a Double 0.0 is still written.
        if (composite.shouldEncodeElementDefault(descriptor, 25) || moveStepPixels != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, moveStepPixels);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 26) || moveStepPixelsExact != null) {
            composite.encodeNullableSerializableElement(descriptor, 26, DoubleSerializer.INSTANCE, moveStepPixelsExact);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 27) || remote != null) {
            composite.encodeNullableSerializableElement(descriptor, 27, SessionAction.Companion.serializer(), remote);
        }
        // Same rule as capabilities: an empty eventIds list is left out and a null one is written.
        if (composite.shouldEncodeElementDefault(descriptor, 28) || !Intrinsics.areEqual(eventIds, empty)) {
            composite.encodeSerializableElement(descriptor, 28, (KSerializer) childSerializers[28].getValue(), eventIds);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 29) || pendingEvents != 0) {
            composite.encodeIntElement(descriptor, 29, pendingEvents);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 30) || error != null) {
            composite.encodeNullableSerializableElement(descriptor, 30, StringSerializer.INSTANCE, error);
        }
        // Closes the structure even when every optional element was skipped.
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
