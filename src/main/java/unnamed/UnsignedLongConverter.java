package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for ULong.
 */
public final class UnsignedLongConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(kotlin.ULong.Companion);

    private UnsignedLongConverter() {
    }
}
