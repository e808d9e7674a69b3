package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for LongArray.
 */
public final class LongArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.LongArraySerializer();

    private LongArrayConverter() {
    }
}
