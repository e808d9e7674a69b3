package unnamed;

/**
 * Base of value holders (kind says which), and static helpers the tree calls through this name.
 */
public abstract class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    /** The held value, as the subclass works it out. */
    public abstract Object get();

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
