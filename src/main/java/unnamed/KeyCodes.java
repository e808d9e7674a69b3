/*
 * Builds key values by shifting the Android key code into the upper 32 bits; code 1 becomes
 * 0x100000000.
 */
package unnamed;

/**
 * Key values from Android key codes.
 */
public final class KeyCodes {
    private KeyCodes() {
    }

    /** The key for an Android key code: the code in the high 32 bits. */
    public static long fromNative(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
