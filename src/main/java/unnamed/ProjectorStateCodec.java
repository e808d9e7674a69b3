/*
 * Converts ProjectorMessage to and from JSON text and enforces size and field limits. decodeState
 * checks the input length and UTF-8 size, then decodes with lenientFormat. When the raw text
 * mentions "cellsPacked" or "completedPacked", it first parses the text into a tree and has
 * PackedFieldCodec expand fields under snapshot, state, remote and stateDelta, then decodes that
 * tree. encodeState uses packedFormat. With packed set, it empties the packable lists in a copy of
 * the message, encodes the copy to a tree and writes the packed strings back into it. Both methods
 * reject text over 4194304 UTF-8 bytes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

public abstract class ProjectorStateCodec {
    /**
     * Built from Json.Default with a JsonTransform of code 7; decodeState uses it for both the
     * direct path and the tree path.
     */
    public static final Json lenientFormat;
    /**
     * Built on top of lenientFormat, so it keeps that format's settings and adds a second
     * transform; only encodeState uses it.
     */
    public static final Json packedFormat;
    /**
     * An immutable list of 17 key names; neither method in this class reads it.
     */
    public static final List topLevelKeys;

    static {
        JsonTransform lenientTransform = new JsonTransform((byte) 7);
        lenientFormat = JsonKt.Json(Json.Default, lenientTransform);
        packedFormat = JsonKt.Json(lenientFormat, new JsonTransform((byte) 8));
        topLevelKeys = CollectionsKt.listOf(new String[]{"cells", "completion", "remote", "calibration", "display", "resume", "phone_controls",
                "calibration_grid", "guide_calibration", "device_name", "remote_color_list", "remote_blocks",
                "cell_fill_scale", "display_cell_fill_scale", "calibration_movement", "calibration_subpixel_movement",
                "compact_frames_v1"});
    }

    /**
     * A null json fails at getClass with NullPointerException, before any size check runs.
     */
    public static ProjectorMessage decodeState(String json) {
        json.getClass();
        // The character count is checked first, without allocating. Each UTF-16 unit encodes to at
        // least one UTF-8 byte, so text over the limit in characters would also fail the byte
        // check; 3,000,000 two-byte characters pass this check but fail the next one at 6,000,000
        // bytes.
        if (json.length() <= 4194304) {
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            bytes.getClass();
            if (bytes.length <= 4194304) {
                Json format = ProjectorStateCodec.lenientFormat;
                format.getClass();
                ProjectorMessage message;
                // This is a plain substring search on the raw text, so either quoted key anywhere
                // in the text, even inside a string value, selects the tree path.
                if (!StringsKt.contains(json, "\"cellsPacked\"", false) && !StringsKt.contains(json, "\"completedPacked\"", false)) {
                    message = (ProjectorMessage) format.decodeFromString(ProjectorMessage.Companion.serializer(), json);
                } else {
                    // Packed fields are expanded back into their plain form before decoding.
                    JsonObject root = JsonElementKt.getJsonObject(format.decodeFromString(JsonElement.Companion.serializer(), json));
                    // JsonObject cannot be modified, so its entries are copied into a
                    // LinkedHashMap, which keeps the key order; each nested object below is copied
                    // the same way before it is edited.
                    LinkedHashMap map = new LinkedHashMap<>(root);
                    // snapshot is rewritten in place through updateEntry with transform 3; state,
                    // remote and stateDelta are handled inline below.
                    PackedFieldCodec.updateEntry(map, "snapshot", new JsonTransform((byte) 3));
                    Object stateValue = map.get("state");
                    JsonObject stateMap;
                    // A state that is missing, null or not an object is left untouched in the map.
                    if (stateValue instanceof JsonObject) {
                        stateMap = (JsonObject) stateValue;
                    } else {
                        stateMap = null;
                    }
                    if (stateMap != null) {
                        LinkedHashMap stateCopy = new LinkedHashMap<>(stateMap);
                        // Within state, the packed completed field is expanded first and the cells
                        // second.
                        PackedFieldCodec.unpackField("completed", stateCopy);
                        PackedFieldCodec.unpackCells(stateCopy);
                        map.put("state", new JsonObject(stateCopy));
                    }
                    Object remoteValue = map.get("remote");
                    JsonObject remoteMap;
                    if (remoteValue instanceof JsonObject) {
                        remoteMap = (JsonObject) remoteValue;
                    } else {
                        remoteMap = null;
                    }
                    if (remoteMap != null) {
                        LinkedHashMap remoteCopy = new LinkedHashMap<>(remoteMap);
                        PackedFieldCodec.unpackField("cells", remoteCopy);
                        map.put("remote", new JsonObject(remoteCopy));
                    }
                    Object deltaValue = map.get("stateDelta");
                    JsonObject deltaMap;
                    if (deltaValue instanceof JsonObject) {
                        deltaMap = (JsonObject) deltaValue;
                    } else {
                        deltaMap = null;
                    }
                    if (deltaMap != null) {
                        LinkedHashMap deltaCopy = new LinkedHashMap<>(deltaMap);
                        PackedFieldCodec.unpackField("completed", deltaCopy);
                        // The cells inside stateDelta.changes are expanded only when changes is an
                        // object; otherwise changes stays as it is.
                        Object changesValue = deltaCopy.get("changes");
                        JsonObject changesMap;
                        if (changesValue instanceof JsonObject) {
                            changesMap = (JsonObject) changesValue;
                        } else {
                            changesMap = null;
                        }
                        if (changesMap != null) {
                            LinkedHashMap changesCopy = new LinkedHashMap<>(changesMap);
                            PackedFieldCodec.unpackCells(changesCopy);
                            deltaCopy.put("changes", new JsonObject(changesCopy));
                        }
                        map.put("stateDelta", new JsonObject(deltaCopy));
                    }
                    JsonObject wrapped = new JsonObject(map);
                    // The rebuilt tree is decoded with the same serializer as the direct path, so
                    // both paths produce the message type and then pass through the same checks.
                    message = (ProjectorMessage) format.decodeFromJsonElement(ProjectorMessage.Companion.serializer(), wrapped);
                }
                // After decoding, the message must have protocol "pixelprojector" and version 1.
                // Its type may be at most 32 chars, with at most 100 capabilities, a sessionId of at
                // most 256 chars and a requestId of at most 128 chars. A null sessionId or
                // requestId counts as empty. Every failed check throws IllegalArgumentException with the
                // same message.
                if (Intrinsics.areEqual(message.protocol, "pixelprojector") && message.version == 1) {
                    if (message.type.length() <= 32 && message.capabilities.size() <= 100) {
                        String sessionId = message.sessionId;
                        if ((sessionId == null ? "" : sessionId).length() <= 256) {
                            String requestId = message.requestId;
                            if ((requestId != null ? requestId : "").length() <= 128) {
                                return message;
                            }
                        }
                        // Intrinsics.throwIllegalArgument always throws, so the return null after
                        // it is never reached.
                        Intrinsics.throwIllegalArgument("Failed requirement.");
                        return null;
                    }
                    Intrinsics.throwIllegalArgument("Failed requirement.");
                    return null;
                }
                Intrinsics.throwIllegalArgument("Failed requirement.");
                return null;
            }
        }
        Intrinsics.throwIllegalArgument("Failed requirement.");
        return null;
    }

    /**
     * With packed false, the message is encoded straight to text, with no tree editing.
     */
    public static String encodeState(ProjectorMessage message, boolean packed) {
        message.getClass();
        Json format = packedFormat;
        String json;
        l1: {
            if (packed) {
                SessionAction remote = message.remote;
                ProjectorStateDelta delta = message.stateDelta;
                Selection state = message.state;
                format.getClass();
                ProjectorSnapshot snapshot = message.snapshot;
                GridLayout gridLayout;
                List cells;
                String cellsText;
                // Five lists can be packed: snapshot.pattern.cells, snapshot.progress.completed,
                // state.completed, remote.cells and stateDelta.completed. Each becomes text
                // through packList, or null when any link in its chain is null.
                if (snapshot != null && (gridLayout = snapshot.pattern) != null && (cells = gridLayout.cells) != null) {
                    cellsText = PackedFieldCodec.packList(cells);
                } else {
                    cellsText = null;
                }
                Selection completionSelection;
                List completionCells;
                String completionText;
                if (snapshot != null && (completionSelection = snapshot.progress) != null && (completionCells = completionSelection.completed) != null) {
                    completionText = PackedFieldCodec.packList(completionCells);
                } else {
                    completionText = null;
                }
                List stateCells;
                String stateText;
                if (state != null && (stateCells = state.completed) != null) {
                    stateText = PackedFieldCodec.packList(stateCells);
                } else {
                    stateText = null;
                }
                List remoteCells;
                String remoteText;
                if (remote != null && (remoteCells = remote.cells) != null) {
                    remoteText = PackedFieldCodec.packList(remoteCells);
                } else {
                    remoteText = null;
                }
                List deltaCells;
                String deltaText;
                if (delta != null && (deltaCells = delta.completed) != null) {
                    deltaText = PackedFieldCodec.packList(deltaCells);
                } else {
                    deltaText = null;
                }
                // Without items or blocks and with nothing to pack, the message is written as is.
                l2: {
                    Collection completionBlocks;
                    Collection stateBlocks;
                    JsonObject deltaChanges;
                    // The direct encoding is possible only when neither block collection has
                    // entries and stateDelta.changes has no "blocks" key; the doubled negation is
                    // just isEmpty.
                    if ((snapshot == null || (completionSelection = snapshot.progress) == null || (completionBlocks = completionSelection.blocks) == null || !!completionBlocks.isEmpty()) && ((state == null
                            || (stateBlocks = state.blocks) == null || !!stateBlocks.isEmpty())
                            && (delta == null || (deltaChanges = delta.changes) == null || !deltaChanges.containsKey("blocks")))) {
                        List texts = CollectionsKt.listOf(new String[]{cellsText, completionText, stateText, remoteText, deltaText});
                        if (!texts.isEmpty()) {
                            Iterator iterator = texts.iterator();
                            // The first non-null packed text leaves l2 and goes on to the tree
                            // rewrite. For example, a state with a completed list gives a non-null
                            // stateText and always takes the rewrite.
                            while (iterator.hasNext()) {
                                if (iterator.next() != null) {
                                    break l2;
                                }
                            }
                            json = format.encodeToString(ProjectorMessage.Companion.serializer(), message);
                            break l1;
                        }
                        json = format.encodeToString(ProjectorMessage.Companion.serializer(), message);
                        break l1;
                    }
                }
                // Any non-empty block collection also leads here even when all five texts are
                // null; in that case no list is emptied and each copy below keeps its original
                // lists.
                EmptyList emptyList = EmptyList.INSTANCE;
                ProjectorSnapshot snapshotCopy;
                if (snapshot != null) {
                    GridLayout gridLayoutCopy = snapshot.pattern;
                    // The grid is rebuilt with an empty cell list only when its cells were packed;
                    // otherwise the original pattern object is kept.
                    if (cellsText != null) {
                        String gridId = gridLayoutCopy.id;
                        int gridWidth = gridLayoutCopy.width;
                        int gridHeight = gridLayoutCopy.height;
                        List gridColors = gridLayoutCopy.colors;
                        String gridName = gridLayoutCopy.name;
                        GridOptions gridOptions = gridLayoutCopy.options;
                        gridId.getClass();
                        gridColors.getClass();
                        gridName.getClass();
                        gridLayoutCopy = new GridLayout(gridId, gridWidth, gridHeight, emptyList, gridColors, gridName, gridOptions);
                    }
                    Selection completionSelectionCopy = snapshot.progress;
                    if (completionText != null) {
                        // This copy is made only when completionText exists, and emptyList is
                        // passed in the list position.
                        completionSelectionCopy = Selection.copy(completionSelectionCopy, null, false, emptyList, null, false, false, null, null, null, 1015);
                    }
                    gridLayoutCopy.getClass();
                    completionSelectionCopy.getClass();
                    snapshotCopy = new ProjectorSnapshot(gridLayoutCopy, completionSelectionCopy);
                } else {
                    snapshotCopy = null;
                }
                Selection stateCopy;
                if (state != null) {
                    // The state is copied the same way only when stateText exists; otherwise the
                    // original state object is used.
                    stateCopy = stateText != null ? Selection.copy(state, null, false, emptyList, null, false, false, null, null, null, 1015) : state;
                } else {
                    stateCopy = null;
                }
                if (remote != null) {
                    if (remoteText != null) {
                        String remoteId = remote.id;
                        String remoteSessionId = remote.sessionId;
                        String remotePatternId = remote.patternId;
                        String remoteKind = remote.kind;
                        int remoteColor = remote.color;
                        Integer remoteNext = remote.next;
                        String remoteRegion = remote.region;
                        remoteId.getClass();
                        remoteSessionId.getClass();
                        remotePatternId.getClass();
                        remoteKind.getClass();
                        // Every field of remote is kept except cells, which become the empty list.
                        remote = new SessionAction(remoteId, remoteSessionId, remotePatternId, remoteKind, remoteColor, emptyList, remoteNext, remoteRegion);
                    }
                } else {
                    remote = null;
                }
                if (delta != null) {
                    if (deltaText != null) {
                        long deltaBaseRevision = delta.baseRevision;
                        JsonObject deltaChanges = delta.changes;
                        deltaChanges.getClass();
                        // The delta is rebuilt from baseRevision and changes alone, with null as
                        // the third argument.
                        delta = new ProjectorStateDelta(deltaBaseRevision, deltaChanges, null);
                    }
                } else {
                    delta = null;
                }
                // Puts the rebuilt snapshot, state, delta and remote into a copy of the message;
                // the other fields come from the original.
                ProjectorMessage copied = ProjectorMessage.copy(message, null, snapshotCopy, stateCopy, delta, null, 0, 0.0, 0.0, remote, 2013251583);
                KSerializer serializer = ProjectorMessage.Companion.serializer();
                serializer.getClass();
                // Encodes to a JSON tree rather than to text. This lets the
                // packed strings be put into the tree before it is turned into a string.
                Object encoded = format.encodeToJsonElement(serializer, copied);
                // A tree still missing after encoding is treated as an error.
                if (encoded == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
                JsonObject root = JsonElementKt.getJsonObject((JsonElement) encoded);
                LinkedHashMap map = new LinkedHashMap<>(root);
                // The snapshot gets both of its texts back together through a TextPairTransform
                // that carries cellsText and completionText.
                PackedFieldCodec.updateEntry(map, "snapshot", new TextPairTransform(cellsText, completionText, (byte) 13));
                Object stateValue = map.get("state");
                JsonObject stateMap;
                if (stateValue instanceof JsonObject) {
                    stateMap = (JsonObject) stateValue;
                } else {
                    stateMap = null;
                }
                if (stateMap != null) {
                    LinkedHashMap stateEntries = new LinkedHashMap<>(stateMap);
                    PackedFieldCodec.putPacked(stateEntries, "completed", stateText);
                    // State cells are packed inside the tree by packCells, rather than from a text
                    // computed earlier.
                    PackedFieldCodec.packCells(stateEntries);
                    map.put("state", new JsonObject(stateEntries));
                }
                PackedFieldCodec.updateEntry(map, "remote", new TextTransform(remoteText, (byte) 0));
                PackedFieldCodec.updateEntry(map, "stateDelta", new TextTransform(deltaText, (byte) 1));
                // The edited tree is turned into text by JsonObject.toString, not by the format.
                json = new JsonObject(map).toString();
            } else {
                json = format.encodeToString(ProjectorMessage.Companion.serializer(), message);
            }
        }
        // The size limit is measured in UTF-8 bytes and applies to both branches; longer output
        // throws IllegalArgumentException instead of returning.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        bytes.getClass();
        if (bytes.length <= 4194304) {
            return json;
        }
        Intrinsics.throwIllegalArgument("Failed requirement.");
        return null;
    }
}
