package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for IntArray.
 */
public final class IntArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.IntArraySerializer();

    private IntArrayConverter() {
    }
}
