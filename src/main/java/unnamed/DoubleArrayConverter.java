package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for DoubleArray.
 */
public final class DoubleArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.DoubleArraySerializer();

    private DoubleArrayConverter() {
    }
}
