package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Partial update to a Selection: a base revision, the changed fields keyed by name, and an
 * optional completed list.
 */
public final class ProjectorStateDelta
{
    public static final ProjectorStateDeltaCompanion Companion = new ProjectorStateDeltaCompanion();
    public static final oe0[] childSerializers;
    public static final Set KNOWN_SELECTION_KEYS;
    public final long baseRevision;
    public final rb0 changes;
    public final List completed;

    static {
        final LazySerializerLambda completedSerializer = new LazySerializerLambda((byte) 8);
        childSerializers = new oe0[]{null, null, sc0.s(qe0.PUBLICATION, completedSerializer)};
        // Every key in changes must be in this set or applyTo fails. A new Selection field needs a
        // key here and a matching branch in applyTo.
        KNOWN_SELECTION_KEYS = ia.k0(new String[]{"selectedColorId", "allColors", "colorOrder", "completionAllowed",
                "advanceColorOnComplete", "blocks", "activeBlockId", "blockAdvanceColorOnComplete"});
    }

    /**
     * Bit 0x1 (baseRevision) is required. Without bit 0x2, changes is an empty rb0. Without bit
     * 0x4, completed is null, which applyTo treats as keeping the selection's own list.
     */
    public ProjectorStateDelta(final int mask, final long baseRevision, final rb0 changes, final List completed) {
        if (1 != (mask & 1)) {
            sc0.C(mask, 1, ProjectorStateDeltaSerializer.INSTANCE.d());
            throw null;
        }
        this.baseRevision = baseRevision;
        if ((mask & 2) == 0) {
            this.changes = new rb0(kv.f);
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
        selection.getClass();
        // A negative baseRevision fails the requirement; 0 passes.
        if (this.baseRevision >= 0L) {
            final rb0 changes = this.changes;
            final Iterable keys = (Iterable) changes.f.keySet();
            // An empty changes map skips the key check. The first key not in KNOWN_SELECTION_KEYS
            // reaches jb.o with "Failed requirement." and the method returns null, so no partial
            // result is built.
            if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
                for (final String key : (Iterable<String>) keys) {
                    if (ProjectorStateDelta.KNOWN_SELECTION_KEYS.contains(key)) {
                        continue;
                    }
                    jb.o("Failed requirement.");
                    return null;
                }
            }
            // Each field keeps the selection's value unless its key is present. A present key is
            // decoded from its element with ProjectorJson.lenientFormat, and the decoded value
            // replaces it.
            Object selectedColorIdValue = selection.selectedColorId;
            if (changes.containsKey("selectedColorId")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("selectedColorId", changes);
                final da0 module = json.b;
                selectedColorIdValue = json.a((nc0) d90.Y(k80.a), element);
            }
            final Integer selectedColorId = (Integer) selectedColorIdValue;
            Object allColorsValue = selection.allColors;
            if (changes.containsKey("allColors")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("allColors", changes);
                final da0 module = json.b;
                allColorsValue = json.a(rc.a, element);
            }
            final boolean allColors = (Boolean) allColorsValue;
            Object colorOrderValue = selection.colorOrder;
            if (changes.containsKey("colorOrder")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("colorOrder", changes);
                final da0 module = json.b;
                colorOrderValue = json.a(new z9(k80.a), element);
            }
            final List colorOrder = (List) colorOrderValue;
            Object completionAllowedValue = selection.completionAllowed;
            if (changes.containsKey("completionAllowed")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("completionAllowed", changes);
                final da0 module = json.b;
                completionAllowedValue = json.a(rc.a, element);
            }
            final boolean completionAllowed = (Boolean) completionAllowedValue;
            Object advanceColorOnCompleteValue = selection.advanceColorOnComplete;
            if (changes.containsKey("advanceColorOnComplete")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("advanceColorOnComplete", changes);
                final da0 module = json.b;
                advanceColorOnCompleteValue = json.a(rc.a, element);
            }
            final boolean advanceColorOnComplete = (Boolean) advanceColorOnCompleteValue;
            Object blocksValue = selection.blocks;
            if (changes.containsKey("blocks")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("blocks", changes);
                final da0 module = json.b;
                blocksValue = json.a(new z9(ProjectorBlock.Companion.serializer()), element);
            }
            final List blocks = (List) blocksValue;
            Object activeBlockIdValue = selection.activeBlockId;
            if (changes.containsKey("activeBlockId")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("activeBlockId", changes);
                final da0 module = json.b;
                activeBlockIdValue = json.a((nc0) d90.Y(gg1.a), element);
            }
            final String activeBlockId = (String) activeBlockIdValue;
            Object blockAdvanceColorOnCompleteValue = selection.blockAdvanceColorOnComplete;
            if (changes.containsKey("blockAdvanceColorOnComplete")) {
                final na0 json = ProjectorJson.lenientFormat;
                final za0 element = (za0) vi0.t("blockAdvanceColorOnComplete", changes);
                final da0 module = json.b;
                blockAdvanceColorOnCompleteValue = json.a((nc0) d90.Y(rc.a), element);
            }
            final Boolean blockAdvanceColorOnComplete = (Boolean) blockAdvanceColorOnCompleteValue;
            // completed never comes from changes. A null list keeps selection.completed, while a
            // non-null list, even an empty one, replaces it.
            final List completed = this.completed;
            return Selection.copy(selection, selectedColorId, allColors, completed == null ? selection.completed : completed,
                    colorOrder, completionAllowed, advanceColorOnComplete, blocks, activeBlockId,
                    blockAdvanceColorOnComplete, 1);
        }
        jb.o("Failed requirement.");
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
        if (!e90.G(this.changes, other.changes)) {
            return false;
        }
        if (!e90.G(this.completed, other.completed)) {
            return false;
        }
        return true;
    }

    /**
     * completed may be null and then counts as 0. Keep the field order matched with equals.
     */
    @Override
    public final int hashCode() {
        final int i = Long.hashCode(this.baseRevision) * 31;
        final int i1 = (this.changes.f.hashCode() + i) * 31;
        final List completed = this.completed;
        return i1 + (completed == null ? 0 : completed.hashCode());
    }

    @Override
    public final String toString() {
        return "ProjectorStateDelta(baseRevision=" + this.baseRevision + ", changes=" + this.changes + ", completed=" + this.completed + ")";
    }

    /**
     * changes must not be null. completed may be null to leave the selection's list as it is.
     */
    public ProjectorStateDelta(final long baseRevision, final rb0 changes, final List completed) {
        changes.getClass();
        this.baseRevision = baseRevision;
        this.changes = changes;
        this.completed = completed;
    }
}
