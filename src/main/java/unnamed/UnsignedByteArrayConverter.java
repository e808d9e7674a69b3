package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UByteArray.
 */
public final class UnsignedByteArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.UByteArraySerializer();

    private UnsignedByteArrayConverter() {
    }
}
