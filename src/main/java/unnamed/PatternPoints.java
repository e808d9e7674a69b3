/*
 * Computes integer grid coordinates and a few numeric helpers. getSamplePoints places a five-point
 * X pattern in a 3 by 3 box near the grid centre and adds twelve corner points on larger grids. It
 * then adds scatter points scaled from a 10 by 10 template, keeping only those inside the inner
 * area and not touching a fixed point. getEdgePoints places the same X pattern at one of four
 * corners, mirrored per edge. getCornerRects returns a centred rectangle in 0 to 1 coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class PatternPoints {

    public static final List SIZES;

    public static final List getSamplePoints(int width, int height) {
        EmptyList empty = EmptyList.INSTANCE;
        // Grids under 9 wide or 7 high get the empty list.
        if (width >= 9 && height >= 7) {
            // The pattern is anchored at half of the size minus 3; e.g. width 20 gives innerWidth
            // 17 and centerX 8, so the pattern covers x 8 to 10.
            int innerWidth = width - 3;
            int centerX = innerWidth / 2;
            int innerHeight = height - 3;
            int centerY = innerHeight / 2;
            Iterable center = CollectionsKt.listOf(new IntPoint[]{new IntPoint(0, 0), new IntPoint(2, 0), new IntPoint(1, 1), new IntPoint(0, 2), new IntPoint(2, 2)});
            ArrayList centerPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(center, 10));
            for (IntPoint point : (Iterable<IntPoint>) center) {
                int x = point.x;
                int y = point.y;
                centerPoints.add(new IntPoint(centerX + x, centerY + y));
            }

            List cornerPoints;
            // Offsets from -3 to +5 put three points at each corner of a box around the same
            // anchor; on 20 by 20 they span 5 to 13.
            if (width >= 15 && height >= 15) {
                Iterable corners = CollectionsKt.listOf(new IntPoint[]{new IntPoint(-3, -3), new IntPoint(-2, -3), new IntPoint(-3, -2), new IntPoint(5, -3), new IntPoint(4, -3), new IntPoint(5, -2), new IntPoint(-3, 5), new IntPoint(-2, 5), new IntPoint(-3, 4), new IntPoint(5, 5), new IntPoint(4, 5), new IntPoint(5, 4)});
                ArrayList shiftedCorners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                cornerPoints = shiftedCorners;
                for (IntPoint point : (Iterable<IntPoint>) corners) {
                    int x = point.x;
                    int y = point.y;
                    shiftedCorners.add(new IntPoint(centerX + x, centerY + y));
                }
            } else {
                cornerPoints = empty;
            }

            List fixedPoints = CollectionsKt.plus(centerPoints, cornerPoints);
            Iterable scatter = CollectionsKt.listOf(new IntPoint[]{new IntPoint(2, 3), new IntPoint(4, 2), new IntPoint(7, 2), new IntPoint(8, 4), new IntPoint(8, 7), new IntPoint(6, 8), new IntPoint(3, 8), new IntPoint(2, 6)});
            ArrayList scaledPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scatter, 10));
            for (IntPoint point : (Iterable<IntPoint>) scatter) {
                int x = point.x;
                int y = point.y;
                // Template coordinates are tenths of the size, truncated by integer division; on
                // 20 by 20, (2,3) becomes (4,6).
                scaledPoints.add(new IntPoint(x * width / 10, y * height / 10));
            }

            // Truncation can map two template points to one cell on small grids, so duplicates are
            // removed.
            Iterable distinctPoints = CollectionsKt.distinct(scaledPoints);
            ArrayList insidePoints = new ArrayList<>();
            for (Object candidate : distinctPoints) {
                IntPoint point = (IntPoint) candidate;
                int x = point.x;
                int y = point.y;
                // Kept points lie at least 3 cells from the left and top and below innerWidth and
                // innerHeight.
                if (3 <= x && x < innerWidth && 3 <= y && y < innerHeight) {
                    insidePoints.add(candidate);
                }
            }

            // Drop scatter points adjacent to any fixed point
            ArrayList extraPoints = new ArrayList<>();
            candidates:
            for (Object candidate : insidePoints) {
                IntPoint point = (IntPoint) candidate;
                int x = point.x;
                int y = point.y;
                // Neighbours include diagonals: on 20 by 20, (4,6) touches corner point (5,5) and
                // is dropped, while (8,4) survives.
                for (Object fixed : fixedPoints) {
                    IntPoint other = (IntPoint) fixed;
                    if (Math.abs(other.x - x) <= 1
                            && Math.abs(other.y - y) <= 1) {
                        continue candidates;
                    }
                }

                extraPoints.add(candidate);
            }

            // Order is centre points, then corner points, then surviving scatter points; a 20 by
            // 20 grid yields 5 + 12 + 5 = 22.
            return CollectionsKt.plus(fixedPoints, extraPoints);
        } else {
            return empty;
        }
    }

    public static final ArrayList getEdgePoints(int edge, int width, int height) {
        int index = 0;
        // An edge outside 0 to 3 throws IllegalArgumentException from throwIllegalArgument, so the
        // null return after it is never reached.
        if (edge >= 0 && edge < 4) {
            int margin;
            // The one-cell margin applies only when both sides exceed 2.
            if (width > 2 && height > 2) {
                margin = 1;
            } else {
                margin = 0;
            }

            Iterable template = CollectionsKt.listOf(new IntPoint[]{new IntPoint(0, 0), new IntPoint(2, 0), new IntPoint(1, 1), new IntPoint(0, 2), new IntPoint(2, 2)});
            ArrayList placed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(template, 10));
            for (IntPoint point : (Iterable<IntPoint>) template) {
                int x = point.x;
                int y = point.y;
                // Edges 1 and 2 mirror horizontally, edges 2 and 3 vertically
                int placedX = edge != 1 && edge != 2 ? x + margin : width - 1 - margin - x;
                // e.g. edge 2 on a 10 by 8 grid with margin 1 maps (0,0) to (8,6) and (2,2) to
                // (6,4).
                int placedY = edge >= 2 ? height - 1 - margin - y : y + margin;
                placed.add(new IntPoint(placedX, placedY));
            }

            ArrayList inside = new ArrayList<>();
            int size = placed.size();
            while (index < size) {
                Object candidate = placed.get(index);
                index++;
                IntPoint point = (IntPoint) candidate;
                int x = point.x;
                int y = point.y;
                // Small grids can push template points outside; e.g. width 2 gives margin 0, and
                // (2,0) fails x < 2.
                if (margin <= x && x < width - margin && margin <= y && y < height - margin) {
                    inside.add(candidate);
                }
            }

            return inside;
        }

        Intrinsics.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final List getCornerRects(int columns, int rows, int width, int height) {
        int safeRows = 1;
        double safeWidth = width < 1 ? 1 : width;
        double safeHeight = height < 1 ? 1 : height;
        if (columns < 1) {
            columns = 1;
        }

        if (rows >= 1) {
            safeRows = rows;
        }

        // Each cell gets 95% of the shorter side divided by the largest of 200, columns and rows;
        // e.g. 100 by 50 cells on 1000 by 800 give scale 3.8, relativeWidth 0.38 and
        // relativeHeight 0.2375.
        double scale = Math.min(safeWidth, safeHeight) * 0.95 / Math.max(200, Math.max(columns, safeRows));
        double columnCount = columns;
        double relativeWidth = columnCount * scale / safeWidth;
        double rowCount = safeRows;
        double relativeHeight = scale * rowCount / safeHeight;
        // A rectangle covering under 0.2% of the area is replaced by one matching the grid's
        // aspect, with each side at most 0.76; e.g. 1 by 1 on 1000 by 800 gives aspect 0.8, so the
        // result is 0.608 by 0.76.
        if (relativeWidth * relativeHeight < 0.002) {
            double aspect = columnCount / rowCount * safeHeight / safeWidth;
            relativeWidth = Math.min(0.76, aspect * 0.76);
            relativeHeight = Math.min(0.76, 0.76 / aspect);
        }

        double halfWidth = relativeWidth / 2.0;
        double left = 0.5 - halfWidth;
        double halfHeight = relativeHeight / 2.0;
        double top = 0.5 - halfHeight;
        double right = halfWidth + 0.5;
        double bottom = halfHeight + 0.5;
        // Corners are returned in the order left-top, right-top, right-bottom, left-bottom.
        return CollectionsKt.listOf(new Corner[]{new Corner(left, top), new Corner(right, top), new Corner(right, bottom), new Corner(left, bottom)});
    }

    public static final String formatDouble(double value) {
        String result;
        // Whole values print without a fractional part: 3.0 gives "3" while 2.5 gives "2.5". NaN
        // and infinities leave a NaN remainder, so they go through String.valueOf.
        if (value % 1 == 0.0D) {
            StringBuilder builder = new StringBuilder();
            String whole = String.valueOf((long) value);
            result = builder.append(whole).toString();
        } else {
            result = String.valueOf(value);
        }

        return result;
    }

    /**
     * Clamps to [0.4, 1] and rounds through roundToInt at two decimals. NaN and infinities
     * fail the abs test and return 1.0.
     */
    public static final float clampFraction(float value) {
        float result;
        if (Math.abs(value) <= Float.MAX_VALUE) {
            // e.g. 0.123 is raised to 0.4, while 0.876 scales to 87.6, rounds to 88 and returns
            // 0.88.
            result = MathKt.roundToInt(RangesKt.coerceIn(value, 0.4F, 1.0F) * 100) / 100.0F;
        } else {
            result = 1.0F;
        }

        return result;
    }

    static {
        SIZES = CollectionsKt.listOf(new Integer[]{52, 78, 104});
    }
}
