/*
 * One Function1 class that acts as one of three lambdas depending on kind: kind 3 maps a
 * JsonObject through PackedFieldCodec.unpackSnapshot, while kind 7 and every other kind change a
 * JsonBuilder and return Unit. The builder kinds fit the configuration block of the kotlinx Json
 * factory, which passes in a JsonBuilder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonObject;

/**
 * One-argument functions of ProjectorStateCodec, chosen by kind. 3 unpacks the packed fields of a
 * snapshot object. 7 configures the lenient input format: unknown keys (from newer controllers)
 * are skipped and lenient JSON is accepted. 8 configures the output format on top of it: fields at
 * their default and null fields are left out, which keeps frames small and lets emptied lists
 * vanish when they travel packed.
 */
public final class JsonTransform implements Function1 {
    public final int kind;

    public JsonTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 3:
                return PackedFieldCodec.unpackSnapshot((JsonObject) argument);
            case 7: {
                JsonBuilder builder = (JsonBuilder) argument;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                return Unit.INSTANCE;
            }
            // Every kind other than 3 and 7 ends up here, so an unknown kind is handled as the
            // output configuration and its argument is cast to JsonBuilder.
            default: {
                JsonBuilder builder = (JsonBuilder) argument;
                builder.setEncodeDefaults(false);
                builder.setExplicitNulls(false);
                return Unit.INSTANCE;
            }
        }
    }
}
