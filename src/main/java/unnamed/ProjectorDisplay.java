/*
 * Holds an immutable set of sixteen display settings: pause, brightness, colour and highlight
 * choices, a reference layer, grid, legend size and position, completion behaviour and pattern
 * anchor. Instances come from three constructors: all defaults, every value given, or a seen bit
 * mask used when deserializing. copyWithPaused derives a copy that differs only in paused. equals
 * and hashCode cover all sixteen fields, so instances act as values. isValid only reports whether
 * the numeric fields are in range; no constructor enforces those ranges.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ProjectorDisplay {
    public static final DisplayDefaults Companion = new DisplayDefaults();

    /**
     * Defaults to true in both defaulting constructors; copyWithPaused is the one helper that
     * changes it on its own.
     */
    public final boolean paused;

    /**
     * Accepted by isValid from 0.05 to 1.0; default 1.0.
     */
    public final float brightness;

    public final boolean originalColors;

    /**
     * Accepted by isValid from 0 to 16777215 (0xFFFFFF), so only the low 24 bits may be set; the
     * default 11064757 is 0xA8D5B5.
     */
    public final int highlightRgb;

    public final boolean referenceVisible;

    /**
     * Accepted by isValid from 0.05 to 0.5; default 0.15.
     */
    public final float referenceBrightness;

    public final boolean hideCompleted;

    public final boolean showGrid;

    public final boolean legendVisible;

    public final boolean legendCompact;

    /**
     * Accepted by isValid from 0.5 to 2.0; default 1.0.
     */
    public final float legendScale;

    /**
     * Accepted by isValid from 0 to 1, like legendY; default 0.
     */
    public final float legendX;

    public final float legendY;

    public final boolean completeOnColorChange;

    public final boolean clearOnWorkbenchExit;

    /**
     * Compared by identity in equals and dereferenced by hashCode and copyWithPaused, so it must
     * not be null; default Anchor.Center.
     */
    public final Anchor patternPosition;

    // Deserialization constructor: a field whose bit is not set in seen takes its default.
    public ProjectorDisplay(int seen, boolean paused, float brightness, boolean originalColors,
                            int highlightRgb, boolean referenceVisible, float referenceBrightness,
                            boolean hideCompleted, boolean showGrid, boolean legendVisible,
                            boolean legendCompact, float legendScale, float legendX, float legendY,
                            boolean completeOnColorChange, boolean clearOnWorkbenchExit,
                            Anchor patternPosition) {
        // Bit n of seen belongs to the nth field in declaration order, from 1 for paused to 0x8000
        // for patternPosition. When a bit is clear, the argument is ignored. Each default equals
        // the matching argument of the no-argument constructor, so seen = 0 builds an object equal
        // to new ProjectorDisplay(), and seen = 0x3 keeps only the passed paused and brightness. A
        // default changed here must change there too.
        if ((seen & 1) == 0) {
            this.paused = true;
        } else {
            this.paused = paused;
        }
        if ((seen & 2) == 0) {
            this.brightness = 1.0f;
        } else {
            this.brightness = brightness;
        }
        if ((seen & 4) == 0) {
            this.originalColors = false;
        } else {
            this.originalColors = originalColors;
        }
        if ((seen & 8) == 0) {
            this.highlightRgb = 11064757;
        } else {
            this.highlightRgb = highlightRgb;
        }
        if ((seen & 0x10) == 0) {
            this.referenceVisible = false;
        } else {
            this.referenceVisible = referenceVisible;
        }
        if ((seen & 0x20) == 0) {
            this.referenceBrightness = 0.15f;
        } else {
            this.referenceBrightness = referenceBrightness;
        }
        if ((seen & 0x40) == 0) {
            this.hideCompleted = true;
        } else {
            this.hideCompleted = hideCompleted;
        }
        if ((seen & 0x80) == 0) {
            this.showGrid = false;
        } else {
            this.showGrid = showGrid;
        }
        if ((seen & 0x100) == 0) {
            this.legendVisible = true;
        } else {
            this.legendVisible = legendVisible;
        }
        if ((seen & 0x200) == 0) {
            this.legendCompact = true;
        } else {
            this.legendCompact = legendCompact;
        }
        if ((seen & 0x400) == 0) {
            this.legendScale = 1.0f;
        } else {
            this.legendScale = legendScale;
        }
        if ((seen & 0x800) == 0) {
            this.legendX = 0.0f;
        } else {
            this.legendX = legendX;
        }
        if ((seen & 0x1000) == 0) {
            this.legendY = 0.0f;
        } else {
            this.legendY = legendY;
        }
        if ((seen & 0x2000) == 0) {
            this.completeOnColorChange = false;
        } else {
            this.completeOnColorChange = completeOnColorChange;
        }
        if ((seen & 0x4000) == 0) {
            this.clearOnWorkbenchExit = true;
        } else {
            this.clearOnWorkbenchExit = clearOnWorkbenchExit;
        }
        // With bit 0x8000 set the passed anchor is stored as is; with it clear the field gets
        // Anchor.Center.
        this.patternPosition = (seen & 0x8000) == 0 ? Anchor.Center : patternPosition;
    }

    /**
     * Stores every argument as given, with no range or null check; isValid is the separate range
     * check.
     */
    public ProjectorDisplay(boolean paused, float brightness, boolean originalColors,
                            int highlightRgb, boolean referenceVisible, float referenceBrightness,
                            boolean hideCompleted, boolean showGrid, boolean legendVisible,
                            boolean legendCompact, float legendScale, float legendX, float legendY,
                            boolean completeOnColorChange, boolean clearOnWorkbenchExit,
                            Anchor patternPosition) {
        this.paused = paused;
        this.brightness = brightness;
        this.originalColors = originalColors;
        this.highlightRgb = highlightRgb;
        this.referenceVisible = referenceVisible;
        this.referenceBrightness = referenceBrightness;
        this.hideCompleted = hideCompleted;
        this.showGrid = showGrid;
        this.legendVisible = legendVisible;
        this.legendCompact = legendCompact;
        this.legendScale = legendScale;
        this.legendX = legendX;
        this.legendY = legendY;
        this.completeOnColorChange = completeOnColorChange;
        this.clearOnWorkbenchExit = clearOnWorkbenchExit;
        this.patternPosition = patternPosition;
    }

    /**
     * Delegates to the full constructor with in-range values, so an instance built here passes
     * isValid.
     */
    public ProjectorDisplay() {
        this(true, 1.0f, false, 11064757, false, 0.15f, true, false, true, true, 1.0f, 0.0f, 0.0f, false, true, Anchor.Center);
    }

    /**
     * Builds a new instance from the fifteen other fields of display and the given paused, leaving
     * display unchanged; a null display or patternPosition throws NullPointerException.
     */
    public static ProjectorDisplay copyWithPaused(ProjectorDisplay display, boolean paused) {
        float brightness = display.brightness;
        boolean originalColors = display.originalColors;
        int highlightRgb = display.highlightRgb;
        boolean referenceVisible = display.referenceVisible;
        float referenceBrightness = display.referenceBrightness;
        boolean hideCompleted = display.hideCompleted;
        boolean showGrid = display.showGrid;
        boolean legendVisible = display.legendVisible;
        boolean legendCompact = display.legendCompact;
        float legendScale = display.legendScale;
        float legendX = display.legendX;
        float legendY = display.legendY;
        boolean completeOnColorChange = display.completeOnColorChange;
        boolean clearOnWorkbenchExit = display.clearOnWorkbenchExit;
        Anchor patternPosition = display.patternPosition;
        patternPosition.getClass();
        return new ProjectorDisplay(paused, brightness, originalColors, highlightRgb, referenceVisible, referenceBrightness, hideCompleted, showGrid, legendVisible, legendCompact, legendScale, legendX, legendY, completeOnColorChange, clearOnWorkbenchExit, patternPosition);
    }

    /**
     * Every bound is inclusive except highlightRgb's upper limit of 16777216, which is excluded. A
     * NaN float fails every comparison and makes the result false. The boolean fields and
     * patternPosition are not checked. Example: legendScale 2.5 gives false, 2.0 gives true, and
     * highlightRgb -1 gives false.
     */
    public final boolean isValid() {
        if (!(0.05f <= this.brightness && this.brightness <= 1.0f && 0.05f <= this.referenceBrightness && this.referenceBrightness <= 0.5f && this.highlightRgb >= 0 && this.highlightRgb < 16777216 && 0.5f <= this.legendScale && this.legendScale <= 2.0f && 0.0f <= this.legendX && this.legendX <= 1.0f && 0.0f <= this.legendY && this.legendY <= 1.0f)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of any other type are unequal.
        if (!(other instanceof ProjectorDisplay that)) {
            return false;
        }

        // Fields are compared in declaration order, and the first difference returns false.
        if (this.paused != that.paused) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and 0.0f differ from -0.0f, which
        // matches Float.hashCode, so equal objects share a hash.
        if (Float.compare(this.brightness, that.brightness) != 0) {
            return false;
        }
        if (this.originalColors != that.originalColors) {
            return false;
        }
        if (this.highlightRgb != that.highlightRgb) {
            return false;
        }
        if (this.referenceVisible != that.referenceVisible) {
            return false;
        }
        if (Float.compare(this.referenceBrightness, that.referenceBrightness) != 0) {
            return false;
        }
        if (this.hideCompleted != that.hideCompleted) {
            return false;
        }
        if (this.showGrid != that.showGrid) {
            return false;
        }
        if (this.legendVisible != that.legendVisible) {
            return false;
        }
        if (this.legendCompact != that.legendCompact) {
            return false;
        }
        if (Float.compare(this.legendScale, that.legendScale) != 0) {
            return false;
        }
        if (Float.compare(this.legendX, that.legendX) != 0) {
            return false;
        }
        if (Float.compare(this.legendY, that.legendY) != 0) {
            return false;
        }
        if (this.completeOnColorChange != that.completeOnColorChange) {
            return false;
        }
        if (this.clearOnWorkbenchExit != that.clearOnWorkbenchExit) {
            return false;
        }
        if (this.patternPosition != that.patternPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same sixteen fields as equals, in declaration order, with multiplier 31; int
        // overflow wraps.
        int result = Boolean.hashCode(this.paused);
        result = 31 * result + Float.hashCode(this.brightness);
        result = 31 * result + Boolean.hashCode(this.originalColors);
        result = 31 * result + Integer.hashCode(this.highlightRgb);
        result = 31 * result + Boolean.hashCode(this.referenceVisible);
        result = 31 * result + Float.hashCode(this.referenceBrightness);
        result = 31 * result + Boolean.hashCode(this.hideCompleted);
        result = 31 * result + Boolean.hashCode(this.showGrid);
        result = 31 * result + Boolean.hashCode(this.legendVisible);
        result = 31 * result + Boolean.hashCode(this.legendCompact);
        result = 31 * result + Float.hashCode(this.legendScale);
        result = 31 * result + Float.hashCode(this.legendX);
        result = 31 * result + Float.hashCode(this.legendY);
        result = 31 * result + Boolean.hashCode(this.completeOnColorChange);
        result = 31 * result + Boolean.hashCode(this.clearOnWorkbenchExit);
        result = 31 * result + this.patternPosition.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists all sixteen fields in declaration order; floats print through Float.toString, so
        // 0.15f appears as 0.15.
        return "ProjectorDisplay(paused=" + this.paused + ", brightness=" + this.brightness + ", originalColors=" + this.originalColors + ", highlightRgb=" + this.highlightRgb + ", referenceVisible=" + this.referenceVisible + ", referenceBrightness=" + this.referenceBrightness + ", hideCompleted=" + this.hideCompleted + ", showGrid=" + this.showGrid + ", legendVisible=" + this.legendVisible + ", legendCompact=" + this.legendCompact + ", legendScale=" + this.legendScale + ", legendX=" + this.legendX + ", legendY=" + this.legendY + ", completeOnColorChange=" + this.completeOnColorChange + ", clearOnWorkbenchExit=" + this.clearOnWorkbenchExit + ", patternPosition=" + this.patternPosition + ")";
    }

    /**
     * Sixteen slots, one per field; only the last, which lines up with patternPosition, holds a
     * serializer. In PUBLICATION mode several threads reading it first may each run the
     * initializer, but all of them get the first value published.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerInitializer((byte)29))};
}
