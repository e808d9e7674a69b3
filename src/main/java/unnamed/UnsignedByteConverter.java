package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UByte.
 */
public final class UnsignedByteConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(kotlin.UByte.Companion);

    private UnsignedByteConverter() {
    }
}
