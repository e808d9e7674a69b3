package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for CharArray.
 */
public final class CharArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.CharArraySerializer();

    private CharArrayConverter() {
    }
}
