/*
 * Returns a new JsonObject built from a mutable copy of the argument, so the input object is never
 * changed. kind 0 packs the text into cells. Any other kind packs it into completed and, when
 * changes holds an object, rebuilds that nested object with its cells packed.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Puts one packed text into an object, chosen by kind: 0 a remote action's cells; 1 a state
 * delta's completed cells, also packing the block cells of its changes.
 */
public final class TextTransform implements Function1 {
    public final String text;
    public final int kind;

    public TextTransform(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        LinkedHashMap<String, JsonElement> copy = new LinkedHashMap<>((JsonObject) argument);
        // Every kind other than 0, not just 1, takes the second branch.
        if (kind == 0) {
            PackedFieldCodec.putPacked(copy, "cells", text);
        } else {
            PackedFieldCodec.putPacked(copy, "completed", text);
            Object changes = copy.get("changes");
            // A missing changes key, or a value that is not an object, such as an array or a JSON
            // null, is left as it is.
            if (changes instanceof JsonObject) {
                LinkedHashMap<String, JsonElement> changesCopy = new LinkedHashMap<>((JsonObject) changes);
                PackedFieldCodec.packCells(changesCopy);
                // JsonObject is read-only, so the packed nested copy has to be wrapped and put
                // back; otherwise packing changesCopy would not reach the result.
                copy.put("changes", new JsonObject(changesCopy));
            }
        }
        return new JsonObject(copy);
    }
}
