package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.time.Instant;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The kotlinx.serialization serializer for kotlin.time.Instant (keyed by RectValue).
 */
public final class RectConverter {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Instant.Companion);

    private RectConverter() {
    }
}
