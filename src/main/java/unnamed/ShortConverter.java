package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Short.
 */
public final class ShortConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE);

    private ShortConverter() {
    }
}
