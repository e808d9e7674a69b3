/*
 * Packs and unpacks integer cell lists inside JSON frames. packList and unpackList convert between
 * a list and its token string. putPacked and unpackField swap a list field for its "Packed" string
 * field in a mutable map, and eachBlock applies that to every object in a "blocks" array.
 * packSnapshot and unpackSnapshot do the same for a snapshot's pattern and progress. They copy
 * each level into a LinkedHashMap, because JsonObject is read-only, and return new objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * The packed cell lists of capability compact_frames_v1. A list field "x" of cell numbers
 * (pattern cells, completed cells, action or block cells) may travel as the string field
 * "xPacked" instead: comma-separated tokens in list order, each "v" (one value), "v*n" (v repeated
 * n times) or "a~b" (a, a+1, ..., b). Values are decimal ints and may be negative. Example: the
 * list [3, 3, 3, 3, 7, 8, 9, 10, -1] packs to "3*4,7~10,-1"; the empty list packs to "".
 */
public final class PackedFieldCodec {
    /** A packed string may not stand for more values than a 4 MiB frame could carry as a list. */
    private static final int MAX_VALUES = 4194304;

    private PackedFieldCodec() {
    }

    /** Packs a list of numbers; repeats are preferred to runs when both are as long. */
    public static String packList(List values) {
        StringBuilder packed = new StringBuilder();
        int size = values.size();
        int index = 0;
        while (index < size) {
            // Every element is narrowed by intValue, so a Double 3.7 packs as 3 and a Long outside
            // int range wraps.
            int value = ((Number) values.get(index)).intValue();
            int repeat = 1;
            // Counts equal neighbours starting at index; for 3,3,3,3,7 repeat ends at 4.
            while (index + repeat < size && ((Number) values.get(index + repeat)).intValue() == value) {
                repeat++;
            }
            int run = 1;
            // The comparison is done in long, so Integer.MAX_VALUE followed by Integer.MIN_VALUE
            // is not taken as a run; for 7,8,9,10,-1 run ends at 4.
            while (index + run < size && ((Number) values.get(index + run)).intValue() == (long) value + run) {
                run++;
            }
            if (packed.length() > 0) {
                packed.append(',');
            }
            packed.append(value);
            // Only one of repeat and run can exceed 1, because the next value is either equal to
            // this one or one larger.
            if (repeat >= 2 && repeat >= run) {
                packed.append('*').append(repeat);
                index += repeat;
            } else if (run >= 3) {
                packed.append('~').append(value + run - 1);
                index += run;
            } else {
                index++;
            }
        }
        return packed.toString();
    }

    /** Unpacks a string made by packList; anything malformed throws IllegalArgumentException. */
    public static List<Integer> unpackList(String text) {
        ArrayList<Integer> values = new ArrayList<>();
        // The empty string is the empty list; without this check, split would give one empty token
        // and parseInt would throw.
        if (text.isEmpty()) {
            return values;
        }
        // The -1 limit keeps trailing empty tokens, so "1,2," fails on its empty token rather than
        // reading as [1, 2]; NumberFormatException is an IllegalArgumentException.
        for (String token : text.split(",", -1)) {
            int star = token.indexOf('*');
            int tilde = token.indexOf('~');
            long first;
            long count;
            long step;
            // star > 0 requires digits before '*'; a token beginning with '*' or '~' reaches
            // parseInt whole and throws, as does "3*2~4" when it parses "2~4".
            if (star > 0) {
                first = Integer.parseInt(token.substring(0, star));
                count = Integer.parseInt(token.substring(star + 1));
                step = 0;
            } else if (tilde > 0) {
                first = Integer.parseInt(token.substring(0, tilde));
                // Computed in long so extreme ranges cannot overflow: "5~7" gives 3, and "7~5"
                // gives -1, which is rejected below.
                count = Integer.parseInt(token.substring(tilde + 1)) - first + 1;
                step = 1;
            } else {
                first = Integer.parseInt(token);
                count = 1;
                step = 0;
            }
            // Rejects "3*0" and descending ranges, and caps the total across all tokens at
            // MAX_VALUES before any of this token's values are added.
            if (count < 1 || values.size() + count > MAX_VALUES) {
                throw new IllegalArgumentException("Invalid packed list");
            }
            for (long offset = 0; offset < count; offset++) {
                // For a run, every value lies between two parsed ints, so the cast never wraps.
                values.add((int) (first + offset * step));
            }
        }
        return values;
    }

    /** Replaces map[key] by transform(map[key]) when it is an object; anything else is left as it is. */
    public static void updateEntry(Map map, String key, Function1 transform) {
        Object value = map.get(key);
        // A missing key or a non-object value leaves the map unchanged, and transform is not
        // called.
        if (value instanceof JsonObject) {
            map.put(key, transform.invoke(value));
        }
    }

    /** Puts text as field name + "Packed" in place of the list field name; a null text changes nothing. */
    public static void putPacked(Map object, String name, String text) {
        if (text != null) {
            // The list field is removed first; the "Packed" key then goes to the end of a
            // LinkedHashMap's order.
            object.remove(name);
            object.put(name + "Packed", JsonElementKt.JsonPrimitive(text));
        }
    }

    /** Turns field name + "Packed", when present, back into the list field name. */
    public static void unpackField(String name, Map object) {
        // The packed key is removed; if a list field also exists, the put below replaces it with
        // the unpacked list.
        Object packed = object.remove(name + "Packed");
        if (packed != null) {
            // The packed value must be a JSON primitive; unpackList parses its unquoted content
            // string.
            List<Integer> values = unpackList(JsonElementKt.getJsonPrimitive((JsonElement) packed).getContent());
            ArrayList<JsonElement> elements = new ArrayList<>(values.size());
            for (Integer value : values) {
                elements.add(JsonElementKt.JsonPrimitive(value));
            }
            object.put(name, new JsonArray(elements));
        }
    }

    /** Packs the cells of every block in object's "blocks" list. */
    public static void packCells(Map object) {
        eachBlock(object, true);
    }

    /** Unpacks the cells of every block in object's "blocks" list. */
    public static void unpackCells(Map object) {
        eachBlock(object, false);
    }

    private static void eachBlock(Map object, boolean pack) {
        // A missing or non-array "blocks" leaves object alone; otherwise the array is always
        // rebuilt, even when no block changes.
        Object blocks = object.get("blocks");
        if (!(blocks instanceof JsonArray)) {
            return;
        }
        ArrayList<JsonElement> edited = new ArrayList<>();
        for (JsonElement block : (JsonArray) blocks) {
            if (block instanceof JsonObject) {
                // Object blocks are copied into a mutable map that keeps key order; other elements
                // pass through unchanged.
                LinkedHashMap<String, JsonElement> copy = new LinkedHashMap<>((JsonObject) block);
                if (!pack) {
                    unpackField("cells", copy);
                } else if (copy.get("cells") instanceof JsonArray) {
                    ArrayList<Integer> cells = new ArrayList<>();
                    for (JsonElement cell : (JsonArray) copy.get("cells")) {
                        cells.add(JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(cell)));
                    }
                    putPacked(copy, "cells", packList(cells));
                }
                block = new JsonObject(copy);
            }
            edited.add(block);
        }
        // object itself is written to, so it must be a mutable map, such as progressCopy.
        object.put("blocks", new JsonArray(edited));
    }

    /** A snapshot object with its pattern's cells and its progress' completed and block cells packed. */
    static JsonObject packSnapshot(JsonObject snapshot, String cellsText, String completedText) {
        // The snapshot and its pattern and progress are each copied before editing, so the input
        // object is never changed.
        LinkedHashMap<String, JsonElement> copy = new LinkedHashMap<>(snapshot);
        Object pattern = copy.get("pattern");
        if (pattern instanceof JsonObject) {
            LinkedHashMap<String, JsonElement> patternCopy = new LinkedHashMap<>((JsonObject) pattern);
            // cellsText and completedText come from the caller; a null text leaves that list field
            // as it is.
            putPacked(patternCopy, "cells", cellsText);
            copy.put("pattern", new JsonObject(patternCopy));
        }
        Object progress = copy.get("progress");
        if (progress instanceof JsonObject) {
            LinkedHashMap<String, JsonElement> progressCopy = new LinkedHashMap<>((JsonObject) progress);
            putPacked(progressCopy, "completed", completedText);
            // Block cells are packed here from the blocks' own lists, unlike the two texts passed
            // in.
            packCells(progressCopy);
            copy.put("progress", new JsonObject(progressCopy));
        }
        return new JsonObject(copy);
    }

    /** The reverse of packSnapshot. */
    static JsonObject unpackSnapshot(JsonObject snapshot) {
        LinkedHashMap<String, JsonElement> copy = new LinkedHashMap<>(snapshot);
        Object pattern = copy.get("pattern");
        if (pattern instanceof JsonObject) {
            LinkedHashMap<String, JsonElement> patternCopy = new LinkedHashMap<>((JsonObject) pattern);
            unpackField("cells", patternCopy);
            copy.put("pattern", new JsonObject(patternCopy));
        }
        Object progress = copy.get("progress");
        if (progress instanceof JsonObject) {
            LinkedHashMap<String, JsonElement> progressCopy = new LinkedHashMap<>((JsonObject) progress);
            unpackField("completed", progressCopy);
            unpackCells(progressCopy);
            copy.put("progress", new JsonObject(progressCopy));
        }
        return new JsonObject(copy);
    }
}
