package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UIntArray.
 */
public final class UnsignedIntArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.UIntArraySerializer();

    private UnsignedIntArrayConverter() {
    }
}
