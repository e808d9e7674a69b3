package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for UShort.
 */
public final class UnsignedShortConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(kotlin.UShort.Companion);

    private UnsignedShortConverter() {
    }
}
