/*
 * Immutable message value with 31 fields; only type is required when decoding. The seen-mask
 * constructor is the decoding path: bit n of seen0 marks field n as present, and unset bits fall
 * back to defaults. The full constructor assigns everything directly. The defaults-mask
 * constructor builds messages with protocol and version fixed, and copy derives a variant of an
 * existing message. childSerializers, the seen0 bits and the parameter order all share the same
 * field indices, and equals, hashCode and toString cover every field.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ProjectorMessage {
    /**
     * Serializer lookup point; its serializer() returns ProjectorMessageSerializer.INSTANCE.
     */
    public static final ProjectorMessageSerializerProvider Companion = new ProjectorMessageSerializerProvider();
    /**
     * Per-index lazy child serializers, null where an element has no entry; filled in by the
     * static block below.
     */
    public static final Lazy[] childSerializers;
    public final String action;
    public final int corner;
    public final CalibrationState calibration;
    public final List capabilities;
    public final String credential;
    public final String deviceId;
    public final String deviceName;
    public final ProjectorDisplay display;
    public final double dx;
    public final double dy;
    public final List eventIds;
    public final String pairingToken;
    public final int pendingEvents;
    public final String protocol;
    public final String requestId;
    public final long revision;
    public final Boolean controlsVisible;
    /**
     * Unlike the other numeric fields, scale falls back to 1.0, not 0, in both mask-based
     * constructors.
     */
    public final double scale;
    public final String sessionId;
    public final ProjectorSnapshot snapshot;
    public final int gridSize;
    public final Selection state;
    public final ProjectorStateDelta stateDelta;
    public final SessionAction remote;
    public final String remoteAction;
    public final String error;
    public final String type;
    public final Boolean moveWholeBoard;
    public final Integer moveStepPixels;
    public final Double moveStepPixelsExact;
    public final int version;

    static {
        // Touches ProjectorStateDelta so that its class is initialised first
        ProjectorStateDeltaCompanion stateDeltaCompanion = ProjectorStateDelta.Companion;
        // PUBLICATION mode lets concurrent first reads each run the initializer, while all readers
        // keep the first value published.
        ChildSerializerInitializer capabilitiesInitializer = new ChildSerializerInitializer((byte) 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The array has 31 entries, one per field index. Only index 10 (capabilities) and index 28
        // (eventIds), the two list fields, hold lazies, matching bits 0x400 and 0x10000000 in
        // seen0.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, capabilitiesInitializer), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, new ChildSerializerInitializer((byte) 1)), null, null};
    }

    /**
     * Decoding constructor: seen0 bit n is set when element n was read. Bit 0 (type) must be set.
     * For example, seen0 = 0x1 gives protocol "pixelprojector", version 1, scale 1.0, empty
     * capabilities and eventIds, and null or zero for every other field.
     */
    public ProjectorMessage(int seen0, String type, String protocol, int version, String requestId, String sessionId, long revision, String deviceId, String deviceName, String credential, String pairingToken, List capabilities, ProjectorSnapshot snapshot, Selection state, ProjectorStateDelta stateDelta, ProjectorDisplay display, CalibrationState calibration, String action, String remoteAction, Boolean controlsVisible, int corner, int gridSize, double dx, double dy, double scale, Boolean moveWholeBoard, Integer moveStepPixels, Double moveStepPixelsExact, SessionAction remote, List eventIds, int pendingEvents, String error) {
        if ((seen0 & 1) == 0) {
            // throwMissingFieldException reports the missing type against the serializer's
            // descriptor and never returns; the throw null only ends the branch for the compiler.
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ProjectorMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        // These fallbacks are the values an absent field decodes to, and they match the defaults
        // used by the defaults-mask constructor below.
        this.protocol = (seen0 & 2) == 0 ? "pixelprojector" : protocol;
        this.version = (seen0 & 4) == 0 ? 1 : version;
        this.requestId = (seen0 & 8) == 0 ? null : requestId;
        this.sessionId = (seen0 & 0x10) == 0 ? null : sessionId;
        this.revision = (seen0 & 0x20) == 0 ? 0L : revision;
        this.deviceId = (seen0 & 0x40) == 0 ? null : deviceId;
        this.deviceName = (seen0 & 0x80) == 0 ? null : deviceName;
        this.credential = (seen0 & 0x100) == 0 ? null : credential;
        this.pairingToken = (seen0 & 0x200) == 0 ? null : pairingToken;
        // The list fields fall back to EmptyList rather than null, so capabilities and eventIds
        // are non-null whenever decoding left them out.
        this.capabilities = (seen0 & 0x400) == 0 ? EmptyList.INSTANCE : capabilities;
        this.snapshot = (seen0 & 0x800) == 0 ? null : snapshot;
        this.state = (seen0 & 0x1000) == 0 ? null : state;
        this.stateDelta = (seen0 & 0x2000) == 0 ? null : stateDelta;
        this.display = (seen0 & 0x4000) == 0 ? null : display;
        this.calibration = (seen0 & 0x8000) == 0 ? null : calibration;
        this.action = (seen0 & 0x10000) == 0 ? null : action;
        this.remoteAction = (seen0 & 0x20000) == 0 ? null : remoteAction;
        this.controlsVisible = (seen0 & 0x40000) == 0 ? null : controlsVisible;
        // corner and gridSize fall back to 0, and dx and dy to 0.0, while scale falls back to 1.0.
        this.corner = (seen0 & 0x80000) == 0 ? 0 : corner;
        this.gridSize = (seen0 & 0x100000) == 0 ? 0 : gridSize;
        this.dx = (seen0 & 0x200000) == 0 ? 0.0 : dx;
        this.dy = (seen0 & 0x400000) == 0 ? 0.0 : dy;
        this.scale = (seen0 & 0x800000) == 0 ? 1.0 : scale;
        // The three movement overrides stay null when absent, which keeps them distinct from any
        // explicit value such as false or 0.
        this.moveWholeBoard = (seen0 & 0x1000000) == 0 ? null : moveWholeBoard;
        this.moveStepPixels = (seen0 & 0x2000000) == 0 ? null : moveStepPixels;
        this.moveStepPixelsExact = (seen0 & 0x4000000) == 0 ? null : moveStepPixelsExact;
        this.remote = (seen0 & 0x8000000) == 0 ? null : remote;
        this.eventIds = (seen0 & 0x10000000) == 0 ? EmptyList.INSTANCE : eventIds;
        this.pendingEvents = (seen0 & 0x20000000) == 0 ? 0 : pendingEvents;
        this.error = (seen0 & 0x40000000) == 0 ? null : error;
    }

    /**
     * Assigns every argument exactly as given, with no defaulting and no checks, so callers supply
     * all 31 fields themselves.
     */
    public ProjectorMessage(String type, String protocol, int version, String requestId, String sessionId, long revision, String deviceId, String deviceName, String credential, String pairingToken, List capabilities, ProjectorSnapshot snapshot, Selection state, ProjectorStateDelta stateDelta, ProjectorDisplay display, CalibrationState calibration, String action, String remoteAction, Boolean controlsVisible, int corner, int gridSize, double dx, double dy, double scale, Boolean moveWholeBoard, Integer moveStepPixels, Double moveStepPixelsExact, SessionAction remote, List eventIds, int pendingEvents, String error) {
        this.type = type;
        this.protocol = protocol;
        this.version = version;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.revision = revision;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.credential = credential;
        this.pairingToken = pairingToken;
        this.capabilities = capabilities;
        this.snapshot = snapshot;
        this.state = state;
        this.stateDelta = stateDelta;
        this.display = display;
        this.calibration = calibration;
        this.action = action;
        this.remoteAction = remoteAction;
        this.controlsVisible = controlsVisible;
        this.corner = corner;
        this.gridSize = gridSize;
        this.dx = dx;
        this.dy = dy;
        this.scale = scale;
        this.moveWholeBoard = moveWholeBoard;
        this.moveStepPixels = moveStepPixels;
        this.moveStepPixelsExact = moveStepPixelsExact;
        this.remote = remote;
        this.eventIds = eventIds;
        this.pendingEvents = pendingEvents;
        this.error = error;
    }

    /**
     * A set bit n in defaultsMask replaces argument n with that field's default, using the same
     * bit positions as seen0. Fields missing from the parameter list are fixed: protocol
     * "pixelprojector", version 1, and credential, snapshot, state, stateDelta, remoteAction,
     * controlsVisible and the three move fields null. corner and gridSize are 0 and eventIds is
     * empty. For example, defaultsMask 0x800008 forces scale to 1.0 and requestId to null whatever
     * is passed.
     */
    public ProjectorMessage(String type, String requestId, String sessionId, long revision, String deviceId, String deviceName, String pairingToken, List capabilities, ProjectorDisplay display, CalibrationState calibration, String action, double dx, double dy, double scale, SessionAction remote, int pendingEvents, String error, int defaultsMask) {
        this(type, "pixelprojector", 1, (defaultsMask & 8) != 0 ? null : requestId, (defaultsMask & 0x10) != 0 ? null : sessionId, (defaultsMask & 0x20) != 0 ? 0L : revision, (defaultsMask & 0x40) != 0 ? null : deviceId, (defaultsMask & 0x80) != 0 ? null : deviceName, null, (defaultsMask & 0x200) != 0 ? null : pairingToken, (defaultsMask & 0x400) != 0 ? EmptyList.INSTANCE : capabilities, null, null, null, (defaultsMask & 0x4000) != 0 ? null : display, (defaultsMask & 0x8000) != 0 ? null : calibration, (defaultsMask & 0x10000) != 0 ? null : action, null, null, 0, 0, (defaultsMask & 0x200000) != 0 ? 0.0 : dx, (defaultsMask & 0x400000) != 0 ? 0.0 : dy, (defaultsMask & 0x800000) != 0 ? 1.0 : scale, null, null, null, (defaultsMask & 0x8000000) != 0 ? null : remote, EmptyList.INSTANCE, (defaultsMask & 0x20000000) != 0 ? 0 : pendingEvents, (defaultsMask & 0x40000000) != 0 ? null : error);
    }

    /**
     * Builds a new message from message. The bits have the opposite sense to the constructor: a
     * set bit keeps message's own value and a clear bit takes the argument. Only type, sessionId,
     * snapshot, state, stateDelta, action, corner, dx, dy and remote can change; every other field
     * is copied unchanged.
     */
    public static ProjectorMessage copy(ProjectorMessage message, String sessionId, ProjectorSnapshot snapshot, Selection state, ProjectorStateDelta stateDelta, String action, int corner, double dx, double dy, SessionAction remote, int defaultsMask) {
        // type is the exception, because a clear bit 0 yields "control" instead of an argument.
        // For example, defaultsMask = 0x1 keeps the type and takes sessionId, snapshot, state,
        // stateDelta, action, corner, dx, dy and remote from the arguments.
        String type = (defaultsMask & 1) != 0 ? message.type : "control";
        String protocol = message.protocol;
        int version = message.version;
        String requestId = message.requestId;
        String finalSessionId = (defaultsMask & 0x10) != 0 ? message.sessionId : sessionId;
        long revision = message.revision;
        String deviceId = message.deviceId;
        String deviceName = message.deviceName;
        String credential = message.credential;
        String pairingToken = message.pairingToken;
        List capabilities = message.capabilities;
        ProjectorSnapshot resolvedSnapshot = (defaultsMask & 0x800) != 0 ? message.snapshot : snapshot;
        Selection resolvedState = (defaultsMask & 0x1000) != 0 ? message.state : state;
        ProjectorStateDelta delta = (defaultsMask & 0x2000) != 0 ? message.stateDelta : stateDelta;
        ProjectorDisplay display = message.display;
        CalibrationState calibration = message.calibration;
        String resolvedAction = (defaultsMask & 0x10000) != 0 ? message.action : action;
        String remoteAction = message.remoteAction;
        Boolean controlsVisible = message.controlsVisible;
        int finalCorner = (defaultsMask & 0x80000) != 0 ? message.corner : corner;
        int gridSize = message.gridSize;
        double finalDx = (defaultsMask & 0x200000) != 0 ? message.dx : dx;
        double finalDy = (defaultsMask & 0x400000) != 0 ? message.dy : dy;
        double scale = message.scale;
        Boolean moveWholeBoard = message.moveWholeBoard;
        Integer moveStepPixels = message.moveStepPixels;
        Double moveStepPixelsExact = message.moveStepPixelsExact;
        SessionAction finalRemote = (defaultsMask & 0x8000000) != 0 ? message.remote : remote;
        List eventIds = message.eventIds;
        int pendingEvents = message.pendingEvents;
        String error = message.error;
        // getClass on each non-null field throws NullPointerException if message carried a null
        // there, before the full constructor runs.
        type.getClass();
        protocol.getClass();
        capabilities.getClass();
        eventIds.getClass();
        return new ProjectorMessage(type, protocol, version, requestId, finalSessionId, revision, deviceId, deviceName, credential, pairingToken, capabilities, resolvedSnapshot, resolvedState, delta, display, calibration, resolvedAction, remoteAction, controlsVisible, finalCorner, gridSize, finalDx, finalDy, scale, moveWholeBoard, moveStepPixels, moveStepPixelsExact, finalRemote, eventIds, pendingEvents, error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProjectorMessage)) {
            return false;
        }
        ProjectorMessage o = (ProjectorMessage) other;
        // Fields are compared in declaration order, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.type, o.type) || !Intrinsics.areEqual(this.protocol, o.protocol) || this.version != o.version || !Intrinsics.areEqual(this.requestId, o.requestId) || !Intrinsics.areEqual(this.sessionId, o.sessionId) || this.revision != o.revision || !Intrinsics.areEqual(this.deviceId, o.deviceId) || !Intrinsics.areEqual(this.deviceName, o.deviceName) || !Intrinsics.areEqual(this.credential, o.credential) || !Intrinsics.areEqual(this.pairingToken, o.pairingToken) || !Intrinsics.areEqual(this.capabilities, o.capabilities) || !Intrinsics.areEqual(this.snapshot, o.snapshot) || !Intrinsics.areEqual(this.state, o.state) || !Intrinsics.areEqual(this.stateDelta, o.stateDelta) || !Intrinsics.areEqual(this.display, o.display) || !Intrinsics.areEqual(this.calibration, o.calibration) || !Intrinsics.areEqual(this.action, o.action) || !Intrinsics.areEqual(this.remoteAction, o.remoteAction) || !Intrinsics.areEqual(this.controlsVisible, o.controlsVisible) || this.corner != o.corner || this.gridSize != o.gridSize) {
            return false;
        }
        // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which agrees
        // with Double.hashCode in hashCode.
        if (Double.compare(this.dx, o.dx) == 0 && Double.compare(this.dy, o.dy) == 0 && Double.compare(this.scale, o.scale) == 0 && Intrinsics.areEqual(this.moveWholeBoard, o.moveWholeBoard) && Intrinsics.areEqual(this.moveStepPixels, o.moveStepPixels) && Intrinsics.areEqual((Object) this.moveStepPixelsExact, o.moveStepPixelsExact) && Intrinsics.areEqual(this.remote, o.remote) && Intrinsics.areEqual(this.eventIds, o.eventIds) && this.pendingEvents == o.pendingEvents && Intrinsics.areEqual(this.error, o.error)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31. Nullable fields add 0
        // when null, while type, protocol, capabilities and eventIds are dereferenced directly and
        // so must be non-null.
        int result = this.type.hashCode() * 31;
        result = (this.protocol.hashCode() + result) * 31;
        result = HashCodeUtils.combineInt(this.version, result, 31);
        result = (result + (this.requestId == null ? 0 : this.requestId.hashCode())) * 31;
        result = HashCodeUtils.combineLong((result + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31, 31, this.revision);
        result = (result + (this.deviceId == null ? 0 : this.deviceId.hashCode())) * 31;
        result = (result + (this.deviceName == null ? 0 : this.deviceName.hashCode())) * 31;
        result = (result + (this.credential == null ? 0 : this.credential.hashCode())) * 31;
        result = (result + (this.pairingToken == null ? 0 : this.pairingToken.hashCode())) * 31;
        result = (this.capabilities.hashCode() + result) * 31;
        result = (result + (this.snapshot == null ? 0 : this.snapshot.hashCode())) * 31;
        result = (result + (this.state == null ? 0 : this.state.hashCode())) * 31;
        result = (result + (this.stateDelta == null ? 0 : this.stateDelta.hashCode())) * 31;
        result = (result + (this.display == null ? 0 : this.display.hashCode())) * 31;
        result = (result + (this.calibration == null ? 0 : this.calibration.hashCode())) * 31;
        result = (result + (this.action == null ? 0 : this.action.hashCode())) * 31;
        result = (result + (this.remoteAction == null ? 0 : this.remoteAction.hashCode())) * 31;
        result = (result + (this.controlsVisible == null ? 0 : this.controlsVisible.hashCode())) * 31;
        result = HashCodeUtils.combineInt(this.corner, result, 31);
        result = HashCodeUtils.combineInt(this.gridSize, result, 31);
        result = (Double.hashCode(this.dx) + result) * 31;
        result = (Double.hashCode(this.dy) + result) * 31;
        result = (Double.hashCode(this.scale) + result) * 31;
        result = (result + (this.moveWholeBoard == null ? 0 : this.moveWholeBoard.hashCode())) * 31;
        result = (result + (this.moveStepPixels == null ? 0 : this.moveStepPixels.hashCode())) * 31;
        result = (result + (this.moveStepPixelsExact == null ? 0 : this.moveStepPixelsExact.hashCode())) * 31;
        result = (result + (this.remote == null ? 0 : this.remote.hashCode())) * 31;
        result = (this.eventIds.hashCode() + result) * 31;
        result = HashCodeUtils.combineInt(this.pendingEvents, result, 31);
        // The last field adds its hash without a final multiply.
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name in declaration order.
        return "ProjectorMessage(type=" + this.type + ", protocol=" + this.protocol + ", version=" + this.version + ", requestId=" + this.requestId + ", sessionId=" + this.sessionId + ", revision=" + this.revision + ", deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ", credential=" + this.credential + ", pairingToken=" + this.pairingToken + ", capabilities=" + this.capabilities + ", snapshot=" + this.snapshot + ", state=" + this.state + ", stateDelta=" + this.stateDelta + ", display=" + this.display + ", calibration=" + this.calibration + ", action=" + this.action + ", remoteAction=" + this.remoteAction + ", controlsVisible=" + this.controlsVisible + ", corner=" + this.corner + ", gridSize=" + this.gridSize + ", dx=" + this.dx + ", dy=" + this.dy + ", scale=" + this.scale + ", moveWholeBoard=" + this.moveWholeBoard + ", moveStepPixels=" + this.moveStepPixels + ", moveStepPixelsExact=" + this.moveStepPixelsExact + ", remote=" + this.remote + ", eventIds=" + this.eventIds + ", pendingEvents=" + this.pendingEvents + ", error=" + this.error + ")";
    }
}
