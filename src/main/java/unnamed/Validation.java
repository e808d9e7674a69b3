/*
 * Accepts calibration corners only when they outline a usable grid, returning the very same list
 * or null. It first checks the count, the type and the range of every point. Then it walks the
 * four corners in order and computes the turn at each one from its two edges.
 */
package unnamed;

import java.util.List;

/**
 * Checks on calibration corners.
 */
public final class Validation {
    private Validation() {
    }

    /**
     * corners when they can calibrate a grid, otherwise null. They must be four Corner points,
     * top-left, top-right, bottom-right and bottom-left, each finite and inside the view (0..1 on
     * both axes), forming a convex quadrilateral that does not cross itself or collapse to a
     * line. So a corner moved to x -0.1 makes the list invalid.
     */
    public static List validCornersOrNull(List corners) {
        // A null or wrongly sized list fails before any element is read.
        if (corners == null || corners.size() != 4) {
            return null;
        }
        double[] xs = new double[4];
        double[] ys = new double[4];
        for (int index = 0; index < 4; index++) {
            Object item = corners.get(index);
            // An element of any other type, null included, rejects the whole list.
            if (!(item instanceof Corner)) {
                return null;
            }
            Corner corner = (Corner) item;
            // NaN fails both comparisons.
            if (!(0.0 <= corner.x && corner.x <= 1.0) || !(0.0 <= corner.y && corner.y <= 1.0)) {
                return null;
            }
            xs[index] = corner.x;
            ys[index] = corner.y;
        }
        // Convex and not degenerate: the turn at every corner goes the same way and is not zero.
        int sign = 0;
        for (int index = 0; index < 4; index++) {
            int next = (index + 1) % 4;
            int after = (index + 2) % 4;
            // This is the cross product of the edge from index to next with the edge from next to
            // after. For the unit square 0,0 1,0 1,1 0,1, every cross is 1, so the list passes.
            // Swapping its second and third corners gives -1, -1 and then 1, because the outline
            // crosses itself.
            double cross = (xs[next] - xs[index]) * (ys[after] - ys[next]) - (ys[next] - ys[index]) * (xs[after] - xs[next]);
            int turn = cross > 0.0 ? 1 : cross < 0.0 ? -1 : 0;
            // Collinear corners give a zero turn. The first nonzero turn fixes the orientation, so
            // a list passes whether it runs clockwise or counter-clockwise.
            if (turn == 0 || (sign != 0 && turn != sign)) {
                return null;
            }
            sign = turn;
        }
        return corners;
    }
}
