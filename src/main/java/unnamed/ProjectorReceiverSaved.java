/*
 * Immutable value object with eight fields: a ProjectorDisplay, maps of calibrations, grid sizes
 * and cell fill scales, a pending list, and a nullable snapshot, session string and device name.
 * Three constructors build it. The plain one takes every field as given. The no-argument one fills
 * in empty collections, a fresh display and nulls. The mask-based one, for deserialization,
 * substitutes those same defaults for fields whose bit is clear. copy builds a new instance,
 * taking each field from an existing instance or from its arguments by bit. equals, hashCode and
 * toString cover all eight fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectorReceiverSaved {
    public static final UpdateRecord Companion = new UpdateRecord();
    /**
     * Holds one slot per field in declaration order. Entries 1, 2, 3 and 7 (calibrations,
     * gridSizes, pending, cellFillScales) hold lazily created serializers, and the others are
     * null. PUBLICATION mode lets concurrent first accesses each run an initializer, but every
     * caller then sees the one value published first.
     */
    public static final Lazy[] childSerializers;
    public final ProjectorDisplay display;
    public final Map calibrations;
    public final Map gridSizes;
    public final List pending;
    public final ProjectorSnapshot pendingSnapshot;
    public final String pendingSession;
    public final String deviceName;
    public final Map cellFillScales;

    static {
        DisplayDefaults displayCompanion = ProjectorDisplay.Companion;
        ChildSerializerInitializer calibrationsInitializer = new ChildSerializerInitializer((byte) 3);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, calibrationsInitializer),
                LazyKt.lazy(mode, new ChildSerializerInitializer((byte) 4)),
                LazyKt.lazy(mode, new ChildSerializerInitializer((byte) 5)), null, null, null,
                LazyKt.lazy(mode, new ChildSerializerInitializer((byte) 6))};
    }

    // Used by deserialization: elements missing from the bit mask get their defaults
    public ProjectorReceiverSaved(int seen, ProjectorDisplay display, Map calibrations, Map gridSizes, List pending,
            ProjectorSnapshot pendingSnapshot, String pendingSession, String deviceName, Map cellFillScales) {
        // Bit n of seen stands for field n in declaration order. For example, seen = 0x03 keeps
        // the given display and calibrations and resets the other six fields to their defaults.
        this.display = (seen & 1) == 0 ? new ProjectorDisplay() : display;
        // One empty map serves every map field whose bit is clear.
        Map emptyMap = MapsKt.emptyMap();
        if ((seen & 2) == 0) {
            this.calibrations = emptyMap;
        } else {
            this.calibrations = calibrations;
        }
        if ((seen & 4) == 0) {
            this.gridSizes = emptyMap;
        } else {
            this.gridSizes = gridSizes;
        }
        // pending defaults to Kotlin's shared empty list rather than a new list.
        if ((seen & 8) == 0) {
            this.pending = EmptyList.INSTANCE;
        } else {
            this.pending = pending;
        }
        if ((seen & 0x10) == 0) {
            this.pendingSnapshot = null;
        } else {
            this.pendingSnapshot = pendingSnapshot;
        }
        if ((seen & 0x20) == 0) {
            this.pendingSession = null;
        } else {
            this.pendingSession = pendingSession;
        }
        if ((seen & 0x40) == 0) {
            this.deviceName = null;
        } else {
            this.deviceName = deviceName;
        }
        if ((seen & 0x80) == 0) {
            this.cellFillScales = emptyMap;
            return;
        }
        this.cellFillScales = cellFillScales;
    }

    // Fields whose bit is set in the mask are taken from the given instance
    public static ProjectorReceiverSaved copy(ProjectorReceiverSaved saved, ProjectorDisplay display,
            LinkedHashMap calibrations, LinkedHashMap gridSizes, List pending, ProjectorSnapshot pendingSnapshot,
            String pendingSession, String deviceName, Map cellFillScales, int mask) {
        // A set bit keeps the existing instance's field and a clear bit takes the argument. Mask
        // 0xFE with a new display replaces only the display, and mask 0xFF returns a copy equal to
        // saved.
        ProjectorDisplay newDisplay = (mask & 1) != 0 ? saved.display : display;
        Map newCalibrations = (mask & 2) != 0 ? saved.calibrations : calibrations;
        Map newGridSizes = (mask & 4) != 0 ? saved.gridSizes : gridSizes;
        List newPending = (mask & 8) != 0 ? saved.pending : pending;
        ProjectorSnapshot newPendingSnapshot = (mask & 0x10) != 0 ? saved.pendingSnapshot : pendingSnapshot;
        String newPendingSession = (mask & 0x20) != 0 ? saved.pendingSession : pendingSession;
        String newDeviceName = (mask & 0x40) != 0 ? saved.deviceName : deviceName;
        Map newCellFillScales;
        if ((mask & 0x80) != 0) {
            newCellFillScales = saved.cellFillScales;
        } else {
            newCellFillScales = cellFillScales;
        }
        // Uses the plain constructor, so the arguments chosen for clear bits are stored as given,
        // null included, with no default substitution.
        return new ProjectorReceiverSaved(newDisplay, newCalibrations, newGridSizes, newPending, newPendingSnapshot,
                newPendingSession, newDeviceName, newCellFillScales);
    }

    /**
     * Field-by-field equality through areEqual, which handles null on either side; an instance of
     * any other class is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProjectorReceiverSaved)) {
            return false;
        }
        ProjectorReceiverSaved other = (ProjectorReceiverSaved) o;
        if (!Intrinsics.areEqual(display, other.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(calibrations, other.calibrations)) {
            return false;
        }
        if (!Intrinsics.areEqual(gridSizes, other.gridSizes)) {
            return false;
        }
        if (!Intrinsics.areEqual(pending, other.pending)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingSnapshot, other.pendingSnapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingSession, other.pendingSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceName, other.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(cellFillScales, other.cellFillScales)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over all eight fields in declaration order. The three
        // nullable fields contribute 0 when null, so equal instances hash alike.
        int result = display.hashCode() * 31;
        result = (calibrations.hashCode() + result) * 31;
        result = (gridSizes.hashCode() + result) * 31;
        result = (pending.hashCode() + result) * 31;
        result = (result + (pendingSnapshot == null ? 0 : pendingSnapshot.hashCode())) * 31;
        result = (result + (pendingSession == null ? 0 : pendingSession.hashCode())) * 31;
        result = (result + (deviceName != null ? deviceName.hashCode() : 0)) * 31;
        return cellFillScales.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProjectorReceiverSaved(display=" + display + ", calibrations=" + calibrations + ", gridSizes=" + gridSizes
                + ", pending=" + pending + ", pendingSnapshot=" + pendingSnapshot + ", pendingSession=" + pendingSession
                + ", deviceName=" + deviceName + ", cellFillScales=" + cellFillScales + ")";
    }

    /**
     * Stores every argument as given, without defaults or checks.
     */
    public ProjectorReceiverSaved(ProjectorDisplay display, Map calibrations, Map gridSizes, List pending,
            ProjectorSnapshot pendingSnapshot, String pendingSession, String deviceName, Map cellFillScales) {
        this.display = display;
        this.calibrations = calibrations;
        this.gridSizes = gridSizes;
        this.pending = pending;
        this.pendingSnapshot = pendingSnapshot;
        this.pendingSession = pendingSession;
        this.deviceName = deviceName;
        this.cellFillScales = cellFillScales;
    }

    /**
     * Gives the same result as the mask constructor with seen = 0: a fresh display, empty maps and
     * list, and a null snapshot, session and device name.
     */
    public ProjectorReceiverSaved() {
        this(new ProjectorDisplay(), MapsKt.emptyMap(), MapsKt.emptyMap(), EmptyList.INSTANCE, null, null, null,
                MapsKt.emptyMap());
    }
}
