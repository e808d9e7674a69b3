package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.time.Duration;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for kotlin.time.Duration (keyed by OptionalType).
 */
public final class OptionalConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Duration.Companion);

    private OptionalConverter() {
    }
}
