package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for ByteArray.
 */
public final class ByteArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.ByteArraySerializer();

    private ByteArrayConverter() {
    }
}
