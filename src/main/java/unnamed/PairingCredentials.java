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

    /**
     * A fresh random token: 32 bytes from SecureRandom, URL-safe Base64 without padding (43
     * characters). Used for the pairing secret and the QR pairing token.
     */
    public static String newToken() {
        byte[] bytes = new byte[32];
        new java.security.SecureRandom().nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }
}
