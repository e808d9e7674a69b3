package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Nothing (keyed by Void).
 */
public final class VoidConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.NothingSerializer();

    private VoidConverter() {
    }
}
