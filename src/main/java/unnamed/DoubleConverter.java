package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Double.
 */
public final class DoubleConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE);

    private DoubleConverter() {
    }
}
