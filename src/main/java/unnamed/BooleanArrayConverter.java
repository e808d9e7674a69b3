package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for BooleanArray.
 */
public final class BooleanArrayConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.BooleanArraySerializer();

    private BooleanArrayConverter() {
    }
}
