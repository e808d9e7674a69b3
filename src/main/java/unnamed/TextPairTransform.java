/*
 * A one-argument function that casts its argument to a JsonObject and passes it, with the two
 * stored texts, to PackedFieldCodec.packSnapshot, returning what that call produces.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;

/**
 * Puts the two packed texts of a snapshot object (kind 13): the pattern's cells and the progress'
 * completed cells; the progress' block cells are packed too.
 */
public final class TextPairTransform implements Function1 {
    public final String first;
    public final String second;
    public final int kind;

    public TextPairTransform(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument that is not a JsonObject throws ClassCastException.
        return PackedFieldCodec.packSnapshot((JsonObject) argument, first, second);
    }
}
