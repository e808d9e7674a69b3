package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for Unit.
 */
public final class UnitConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Unit.INSTANCE);

    private UnitConverter() {
    }
}
