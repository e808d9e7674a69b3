package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for String.
 */
public final class StringConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private StringConverter() {
    }
}
