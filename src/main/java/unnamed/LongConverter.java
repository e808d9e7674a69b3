package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Long.
 */
public final class LongConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);

    private LongConverter() {
    }
}
