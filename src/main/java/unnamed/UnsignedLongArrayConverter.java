package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for ULongArray.
 */
public final class UnsignedLongArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.ULongArraySerializer();

    private UnsignedLongArrayConverter() {
    }
}
