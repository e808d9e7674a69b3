package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.ByteCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Byte.
 */
public final class ByteConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE);

    private ByteConverter() {
    }
}
