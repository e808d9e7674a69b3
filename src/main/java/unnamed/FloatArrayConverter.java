package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for FloatArray.
 */
public final class FloatArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.FloatArraySerializer();

    private FloatArrayConverter() {
    }
}
