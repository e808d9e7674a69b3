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
}
