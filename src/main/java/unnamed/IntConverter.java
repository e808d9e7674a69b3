package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Int.
 */
public final class IntConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);

    private IntConverter() {
    }
}
