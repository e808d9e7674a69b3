package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for ShortArray.
 */
public final class ShortArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.ShortArraySerializer();

    private ShortArrayConverter() {
    }
}
