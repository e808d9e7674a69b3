package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value type: equals and hashCode both use pin, qr and expiresAt.
 */
public final class PairingCredentials {
    public final String pin;
    public final String qr;
    public final long expiresAt;

    public PairingCredentials(String pin, String qr, long expiresAt) {
        // Only pin is checked for null here.
        pin.getClass();
        this.pin = pin;
        this.qr = qr;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PairingCredentials) {
                PairingCredentials credentials = (PairingCredentials) other;
                if (Intrinsics.areEqual(pin, credentials.pin) && Intrinsics.areEqual(qr, credentials.qr) && expiresAt == credentials.expiresAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built as (pin.hashCode() * 31 + qr.hashCode()) * 31 +
        // Long.hashCode(expiresAt), with 0 for a null qr.
        int pinHash = pin.hashCode() * 31;
        int qrHash = ((qr == null ? 0 : qr.hashCode()) + pinHash) * 31;
        return Long.hashCode(expiresAt) + qrHash;
    }

    @Override
    public final String toString() {
        return "PairingCredentials(pin=" + pin + ", qr=" + qr + ", expiresAt=" + expiresAt + ")";
    }
}
