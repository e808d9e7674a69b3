/*
 * Represents a partial update to a Selection: a base revision, a JSON object of changed fields and
 * an optional replacement completed list. applyTo first requires a non-negative revision and
 * requires every key in changes to be one of the eight names in KNOWN_SELECTION_KEYS. It then
 * decodes each present key with ProjectorStateCodec.lenientFormat and returns a new Selection from
 * Selection.copy, leaving the input untouched. childSerializers has a lazily built serializer only
 * for the third field, completed. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class ProjectorStateDelta
{
    public static final ProjectorStateDeltaCompanion Companion = new ProjectorStateDeltaCompanion();
    /**
     * Indexed by field position: slots 0 and 1 are null, and slot 2 is built lazily in PUBLICATION
     * mode. In that mode, concurrent first reads may each run the initializer, but only one result
     * is kept.
     */
    public static final Lazy[] childSerializers;
    /**
     * The exact set of keys that applyTo can decode. Any other key in changes makes applyTo throw
     * before any value is decoded.
     */
    public static final Set KNOWN_SELECTION_KEYS;
    /**
     * applyTo requires this to be 0 or greater. A negative revision throws
     * IllegalArgumentException even when changes is empty.
     */
    public final long baseRevision;
    public final JsonObject changes;
    /**
     * A non-null list, even an empty one, replaces the selection's list as a whole in applyTo.
     */
    public final List completed;

    static {
        final ChildSerializerInitializer completedSerializer = new ChildSerializerInitializer((byte) 8);
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, completedSerializer)};
        // There is one key for each of the eight fields that applyTo decodes. completed is not in
        // this set, because its value comes from the separate completed field instead.
        KNOWN_SELECTION_KEYS = ArraysKt.toSet(new String[]{"selectedColorId", "allColors", "colorOrder", "completionAllowed",
                "advanceColorOnComplete", "blocks", "activeBlockId", "blockAdvanceColorOnComplete"});
    }

    /**
     * Bit 0x1 (baseRevision) is required. Without bit 0x2, changes is an empty JsonObject. Without bit
     * 0x4, completed is null, which applyTo treats as keeping the selection's own list.
     */
    public ProjectorStateDelta(final int mask, final long baseRevision, final JsonObject changes, final List completed) {
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ProjectorStateDeltaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.baseRevision = baseRevision;
        if ((mask & 2) == 0) {
            // With an empty object, applyTo skips the key check, and every field keeps the
            // selection's value.
            this.changes = new JsonObject(MapsKt.emptyMap());
        } else {
            this.changes = changes;
        }
        if ((mask & 4) == 0) {
            this.completed = null;
            return;
        }
        this.completed = completed;
    }

    /**
     * Applies the changed fields onto the given selection; keys absent from the changes keep the
     * selection's current values.
     */
    public final Selection applyTo(final Selection selection) {
        // Acts as a null check, so a null selection throws NullPointerException before the
        // revision is checked.
        selection.getClass();
        // The revision check comes before the key check. For example, a revision of -1 goes
        // straight to the throw at the end, while 0 passes.
        if (this.baseRevision >= 0L) {
            final JsonObject changes = this.changes;
            final Iterable keys = changes.keySet();
            // An empty changes map skips the key check. The first key not in KNOWN_SELECTION_KEYS
            // throws IllegalArgumentException "Failed requirement.", so no partial
            // result is built.
            if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
                for (final String key : (Iterable<String>) keys) {
                    if (ProjectorStateDelta.KNOWN_SELECTION_KEYS.contains(key)) {
                        continue;
                    }
                    Intrinsics.throwIllegalArgument("Failed requirement.");
                    return null;
                }
            }
            // Each field keeps the selection's value unless its key is present. A present key is
            // decoded from its element with ProjectorStateCodec.lenientFormat, and the decoded value
            // replaces it.
            Object selectedColorIdValue = selection.selectedColorId;
            if (changes.containsKey("selectedColorId")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "selectedColorId");
                // Uses a nullable Int serializer, so a JSON null clears selectedColorId instead of
                // keeping the old id.
                selectedColorIdValue = json.decodeFromJsonElement((DeserializationStrategy) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), element);
            }
            final Integer selectedColorId = (Integer) selectedColorIdValue;
            Object allColorsValue = selection.allColors;
            if (changes.containsKey("allColors")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "allColors");
                // allColors, completionAllowed and advanceColorOnComplete are decoded with the
                // non-null Boolean serializer and then unboxed. blockAdvanceColorOnComplete uses
                // the nullable one instead.
                allColorsValue = json.decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
            }
            final boolean allColors = (Boolean) allColorsValue;
            Object colorOrderValue = selection.colorOrder;
            if (changes.containsKey("colorOrder")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "colorOrder");
                // The list is replaced, not merged. For example, a colorOrder of [1, 2, 3] with a
                // change of [2] becomes [2].
                colorOrderValue = json.decodeFromJsonElement(new ArrayListSerializer(IntSerializer.INSTANCE), element);
            }
            final List colorOrder = (List) colorOrderValue;
            Object completionAllowedValue = selection.completionAllowed;
            if (changes.containsKey("completionAllowed")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "completionAllowed");
                completionAllowedValue = json.decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
            }
            final boolean completionAllowed = (Boolean) completionAllowedValue;
            Object advanceColorOnCompleteValue = selection.advanceColorOnComplete;
            if (changes.containsKey("advanceColorOnComplete")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "advanceColorOnComplete");
                advanceColorOnCompleteValue = json.decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
            }
            final boolean advanceColorOnComplete = (Boolean) advanceColorOnCompleteValue;
            Object blocksValue = selection.blocks;
            if (changes.containsKey("blocks")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "blocks");
                // Blocks are decoded as a list with ProjectorBlock's serializer and replace the
                // selection's blocks entirely.
                blocksValue = json.decodeFromJsonElement(new ArrayListSerializer(ProjectorBlock.Companion.serializer()), element);
            }
            final List blocks = (List) blocksValue;
            Object activeBlockIdValue = selection.activeBlockId;
            if (changes.containsKey("activeBlockId")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "activeBlockId");
                // Uses a nullable String serializer, so a JSON null sets activeBlockId to null.
                activeBlockIdValue = json.decodeFromJsonElement((DeserializationStrategy) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), element);
            }
            final String activeBlockId = (String) activeBlockIdValue;
            Object blockAdvanceColorOnCompleteValue = selection.blockAdvanceColorOnComplete;
            if (changes.containsKey("blockAdvanceColorOnComplete")) {
                final Json json = ProjectorStateCodec.lenientFormat;
                final JsonElement element = MapsKt.getValue(changes, "blockAdvanceColorOnComplete");
                // Uses a nullable Boolean serializer, so this field, unlike the other three flags,
                // can be set to null.
                blockAdvanceColorOnCompleteValue = json.decodeFromJsonElement((DeserializationStrategy) BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), element);
            }
            final Boolean blockAdvanceColorOnComplete = (Boolean) blockAdvanceColorOnCompleteValue;
            final List completed = this.completed;
            // The arguments are positional, with completed third, after allColors. Any change here
            // must follow the parameter order of Selection.copy.
            return Selection.copy(selection, selectedColorId, allColors, completed == null ? selection.completed : completed,
                    colorOrder, completionAllowed, advanceColorOnComplete, blocks, activeBlockId,
                    blockAdvanceColorOnComplete, 1);
        }
        // Reached only when baseRevision is negative.
        Intrinsics.throwIllegalArgument("Failed requirement.");
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProjectorStateDelta)) {
            return false;
        }
        final ProjectorStateDelta other = (ProjectorStateDelta) o;
        if (this.baseRevision != other.baseRevision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changes, other.changes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completed, other.completed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is (Long.hashCode(baseRevision)*31 + changes.hashCode())*31, plus completed's
        // hash, with a null completed counting as 0. For example, revision 1 with empty changes
        // and a null completed gives (31 + 0)*31 = 961.
        int result = Long.hashCode(this.baseRevision) * 31;
        result = (this.changes.hashCode() + result) * 31;
        return result + (this.completed == null ? 0 : this.completed.hashCode());
    }

    @Override
    public final String toString() {
        return "ProjectorStateDelta(baseRevision=" + this.baseRevision + ", changes=" + this.changes + ", completed=" + this.completed + ")";
    }

    /**
     * changes must be non-null, or getClass throws NullPointerException. completed may be null,
     * and baseRevision is not checked until applyTo.
     */
    public ProjectorStateDelta(final long baseRevision, final JsonObject changes, final List completed) {
        changes.getClass();
        this.baseRevision = baseRevision;
        this.changes = changes;
        this.completed = completed;
    }
}
