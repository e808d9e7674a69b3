/*
 * An immutable snapshot of the receiver screen. Each change makes a new instance through copy,
 * whose int mask picks for each of the ten fields whether it keeps the old value (bit set) or
 * takes the argument. The short constructor builds a first state: it starts online, running,
 * payload, expired and error at false or null, and applies its own mask to the remaining fields.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * What the receiver screen shows. Fields are numbered in constructor order (online is bit 0,
 * error bit 9); the masks of the constructor and of copy use these bits.
 */
public final class ReceiverUiState {
    /** A controller is connected and has proved itself. */
    public final boolean online;
    /** The server is listening. */
    public final boolean running;
    /** This machine's addresses; the first one goes into the pairing payload. */
    public final List<String> addresses;
    /**
     * This is the name shown for this receiver.
     */
    public final String deviceName;
    public final String deviceId;
    public final String pin;
    /** JSON of the pairing payload (endpoint and QR token), null while the pairing is expired. */
    public final String pairingPayload;
    /**
     * This is set while the pairing is expired. In that state pairingPayload is null.
     */
    public final boolean expired;
    public final SessionState projection;
    /**
     * Null means no error is shown.
     */
    public final String error;

    public ReceiverUiState(boolean online, boolean running, List<String> addresses, String deviceName, String deviceId, String pin, String pairingPayload, boolean expired, SessionState projection, String error) {
        this.online = online;
        this.running = running;
        this.addresses = addresses;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.pin = pin;
        this.pairingPayload = pairingPayload;
        this.expired = expired;
        this.projection = projection;
        this.error = error;
    }

    /**
     * A set bit in mask gives that field its default: false, no addresses, or null.
     */
    public ReceiverUiState(List<String> addresses, String deviceName, String deviceId, String pin, SessionState projection, int mask) {
        // Bits 0, 1, 6, 7 and 9 do nothing here, because those fields always start false or null.
        // Example: mask 0x14 gives an empty addresses list and a null deviceId, and keeps the
        // other arguments.
        this(false, false, (mask & 4) != 0 ? CollectionsKt.emptyList() : addresses, (mask & 8) != 0 ? null : deviceName, (mask & 0x10) != 0 ? null : deviceId, (mask & 0x20) != 0 ? null : pin, null, false, (mask & 0x100) != 0 ? null : projection, null);
    }

    /**
     * A set bit in mask keeps that field from state; a clear bit takes the argument. deviceId
     * (bit 4) always comes from state.
     */
    public static ReceiverUiState copy(ReceiverUiState state, boolean online, boolean running, List<String> addresses, String deviceName, String pin, String pairingPayload, boolean expired, SessionState projection, String error, int mask) {
        // Example: mask 0x3FD sets every bit but bit 1, so only running takes the argument.
        // deviceId cannot change through copy.
        return new ReceiverUiState(
            (mask & 1) != 0 ? state.online : online,
            (mask & 2) != 0 ? state.running : running,
            (mask & 4) != 0 ? state.addresses : addresses,
            (mask & 8) != 0 ? state.deviceName : deviceName,
            state.deviceId,
            (mask & 0x20) != 0 ? state.pin : pin,
            (mask & 0x40) != 0 ? state.pairingPayload : pairingPayload,
            (mask & 0x80) != 0 ? state.expired : expired,
            (mask & 0x100) != 0 ? state.projection : projection,
            (mask & 0x200) != 0 ? state.error : error);
    }
}
