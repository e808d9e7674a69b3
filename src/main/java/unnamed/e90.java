package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of encoders that write numbers (the members of kotlinx.serialization's AbstractEncoder that
 * UnsignedNumberEncoder overrides), and static helpers that stand for kotlin.jvm.internal.Intrinsics.
 */
public abstract class e90 {
    public abstract void encodeLong(long value);

    public abstract void encodeInt(int value);

    public abstract void encodeShort(short value);

    public abstract void encodeByte(byte value);

    public static boolean G(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void t0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int L(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Compose's Modifier.testTag (stand-in in stubs). */
    public static Modifier s0(Modifier modifier, String tag) {
        return ComposeMods.tag(modifier, tag);
    }

    /**
     * Compose's Modifier.padding(horizontal, vertical) with one of them given: a set bit 1 leaves
     * horizontal at 0, a set bit 2 leaves vertical at 0 (stand-in in stubs).
     */
    public static Modifier m0(Modifier modifier, float value, int defaults) {
        float horizontal = (defaults & 1) != 0 ? 0.0F : value;
        float vertical = (defaults & 2) != 0 ? 0.0F : value;
        return ComposeMods.padding(modifier, horizontal, vertical);
    }
}
