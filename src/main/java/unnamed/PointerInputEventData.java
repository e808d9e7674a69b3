/*
 * Holds one pointer's state in an input event in final fields, with value equality, hashing and
 * text over all 13 fields. Ids, offsets and the type are compared and printed through
 * PointerIdUtils, OffsetUtils and PointerTypeUtils rather than as plain numbers. historical is
 * compared, hashed and printed through the list's own methods.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {

    public final long pointerId;
    public final long uptimeMillis;
    /**
     * positionOnScreen, position, scrollDelta, panGestureOffset and originalEventPosition are all
     * compared and formatted as offsets through OffsetUtils.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;

    /**
     * type is compared as a plain int but printed through PointerTypeUtils.typeToString.
     */
    public final int type;

    public final boolean activeHover;

    /**
     * equals and hashCode call methods on historical without a null check, so it must not be null.
     */
    public final ArrayList historical;

    public final long scrollDelta;

    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * historical is stored by reference, so later changes by the caller show up in equals,
     * hashCode and toString.
     */
    public PointerInputEventData(
            long pointerId,
            long uptimeMillis,
            long positionOnScreen,
            long position,
            boolean down,
            float pressure,
            int type,
            boolean activeHover,
            ArrayList historical,
            long scrollDelta,
            float scaleGestureFactor,
            long panGestureOffset,
            long originalEventPosition
    ) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;

    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; any other type, including null, gives false.
        if (this != other) {
            if (other instanceof PointerInputEventData) {
                PointerInputEventData event = (PointerInputEventData) other;
                // Floats use Float.compare, so two NaN pressures are equal and 0.0 differs from
                // -0.0; historical must match element by element and in order.
                return PointerIdUtils.equalsId(this.pointerId, event.pointerId)
                        && this.uptimeMillis == event.uptimeMillis
                        && OffsetUtils.equals(this.positionOnScreen, event.positionOnScreen)
                        && OffsetUtils.equals(this.position, event.position)
                        && this.down == event.down
                        && Float.compare(this.pressure, event.pressure) == 0
                        && this.type == event.type
                        && this.activeHover == event.activeHover
                        && this.historical.equals(event.historical)
                        && OffsetUtils.equals(this.scrollDelta, event.scrollDelta)
                        && Float.compare(this.scaleGestureFactor, event.scaleGestureFactor) == 0
                        && OffsetUtils.equals(this.panGestureOffset, event.panGestureOffset)
                        && OffsetUtils.equals(this.originalEventPosition, event.originalEventPosition);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The first stage folds pointerId through pressure in declaration order, each helper
        // getting the running hash and the multiplier 31.
        int hash = HashCodeUtils.combineFloat(
                this.pressure,
                HashCodeUtils.combineBoolean(
                        HashCodeUtils.combineLong(
                                HashCodeUtils.combineLong(
                                        HashCodeUtils.combineLong(
                                                (Long.hashCode(this.pointerId) * 31),
                                                31,
                                                this.uptimeMillis
                                        ),
                                        31,
                                        this.positionOnScreen
                                ),
                                31,
                                this.position
                        ),
                        31,
                        this.down
                ),
                31
        );

        // The second stage continues with type, activeHover, historical, scrollDelta,
        // scaleGestureFactor and panGestureOffset, then adds originalEventPosition's hash last.
        // All 13 fields that equals compares therefore also feed the hash.
        return Long.hashCode(this.originalEventPosition) + HashCodeUtils.combineLong(
                HashCodeUtils.combineFloat(
                        this.scaleGestureFactor,
                        HashCodeUtils.combineLong(
                                (this.historical.hashCode() + HashCodeUtils.combineBoolean(
                                        HashCodeUtils.combineInt(this.type, hash, 31),
                                        31,
                                        this.activeHover
                                )) * 31,
                                31,
                                this.scrollDelta
                        ),
                        31
                ),
                31,
                this.panGestureOffset
        );
    }

    @Override
    public String toString() {
        // Ids, offsets and type are rendered through their helpers; historical prints with the
        // list's own toString.
        return "PointerInputEventData(" +
                "id=" + PointerIdUtils.formatId(this.pointerId) + ", " +
                "uptime=" + this.uptimeMillis + ", " +
                "positionOnScreen=" + OffsetUtils.format(this.positionOnScreen) + ", " +
                "position=" + OffsetUtils.format(this.position) + ", " +
                "down=" + this.down + ", " +
                "pressure=" + this.pressure + ", " +
                "type=" + PointerTypeUtils.typeToString(this.type) + ", " +
                "activeHover=" + this.activeHover + ", " +
                "historical=" + this.historical + ", " +
                "scrollDelta=" + OffsetUtils.format(this.scrollDelta) + ", " +
                "scaleGestureFactor=" + this.scaleGestureFactor + ", " +
                "panGestureOffset=" + OffsetUtils.format(this.panGestureOffset) + ", " +
                "originalEventPosition=" + OffsetUtils.format(this.originalEventPosition) + ")";
    }
}
