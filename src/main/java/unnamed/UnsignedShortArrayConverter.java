package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UShortArray.
 */
public final class UnsignedShortArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.UShortArraySerializer();

    private UnsignedShortArrayConverter() {
    }
}
