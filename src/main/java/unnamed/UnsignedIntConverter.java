package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UInt.
 */
public final class UnsignedIntConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(kotlin.UInt.Companion);

    private UnsignedIntConverter() {
    }
}
