package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.uuid.Uuid;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for kotlin.uuid.Uuid (keyed by DurationValue).
 */
public final class DurationConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Uuid.Companion);

    private DurationConverter() {
    }
}
