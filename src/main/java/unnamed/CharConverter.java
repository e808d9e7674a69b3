package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.CharCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Char.
 */
public final class CharConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE);

    private CharConverter() {
    }
}
