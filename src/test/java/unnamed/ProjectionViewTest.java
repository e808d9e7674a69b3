/*
 * Builds a ProjectionView in a plain Activity, wires its viewport callback to a fresh
 * ProjectorReceiver, and feeds that receiver JSON frames through its store's handleMessage. After
 * each change the test copies the store's state into the view and draws it into a Recorder canvas,
 * whose op log the assertions read. The first viewport size starts calibration for an 800 by 600
 * view. Saving calibration and a display control then bring up the cell bitmap warped by the
 * view's matrix, with grid lines and the legend.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * The projection as the screen shows it: a ProjectionView wired to the receiver as the screen
 * wires it (its size goes to the receiver, the receiver's state comes back), fed snapshots and
 * deltas decoded as the server decodes them ('quotes' stand for JSON quotes). Robolectric's
 * legacy graphics (its native ones have no Linux Arm build) draw no pixels and cannot solve
 * setPolyToPoly, so PolyMatrix maps the upright calibration rectangle and a recording canvas
 * keeps each draw with its paint colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProjectionViewTest.PolyMatrix.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ProjectionViewTest {
    /**
     * A 4 by 2 pattern at revision 3 with three red cells, four blue and one empty (-1) at index
     * 6; colour 1 is selected and the order is red then blue, so the legend starts at Red: 3 cells
     * and 0 of 7 done.
     */
    private static final String SNAPSHOT = "{'type':'snapshot','sessionId':'s1','revision':3,'snapshot':{'pattern':{"
            + "'id':'p1','width':4,'height':2,'cells':[1,1,2,2,1,2,-1,2],'colors':[{'id':1,'argb':-65536,'name':'Red'},"
            + "{'id':2,'argb':-16776961,'name':'Blue'}],'options':{'layoutKey':'sq'}},"
            + "'progress':{'patternId':'p1','selectedColorId':1,'colorOrder':[1,2]}}}";
    /**
     * Unpaused, with grid, legend and reference all on, so the frame test sees every part drawn.
     */
    private static final String SHOW = "{'type':'control','sessionId':'s1','action':'display','display':{'paused':false,"
            + "'showGrid':true,'legendVisible':true,'legendCompact':false,'referenceVisible':true,'hideCompleted':false}}";
    /**
     * Expected pixel for cells of the selected colour in the frame bitmap.
     */
    private static final int HIGHLIGHT = 0xFFA8D5B5;
    /** Blue at the default reference brightness 0.15. */
    private static final int DIM_BLUE = 0xFF000026;

    /**
     * A receiver of the test's own, separate from the application's, so only the frames sent here
     * reach it.
     */
    private ProjectorReceiver receiver;
    private ProjectionView view;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Created directly, with no dispatcher in front of the store calls that send makes.
        receiver = new ProjectorReceiver(activity.getApplication());
        // The snapshot arrives before the view exists, so the view's first size meets a loaded
        // pattern.
        send(SNAPSHOT);
        view = new ProjectionView(activity);
        // What the screen does: the view's size goes to the receiver, its state comes back.
        view.setOnViewport((width, height) -> {
            // Sizes arrive boxed as Integer through the untyped Function2.
            receiver.onViewport((Integer) width, (Integer) height);
            return Unit.INSTANCE;
        });
        // The 800 by 600 size sets the viewport behind the grid key and the pixel coordinates
        // asserted below.
        activity.setContentView(view, new ViewGroup.LayoutParams(800, 600));
        // Lets layout run on the main looper so the size reaches the viewport callback.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Waits for the receiver to finish handling the size on its own thread.
        CalibrationScreenTest.onReceiverThread(receiver, () -> { });
        // The view only shows what it is given, so the resulting state is set by hand, as the
        // screen sets it.
        view.setProjection(receiver.uiState.getValue().projection);
    }

    @Test
    public void viewSizeStartsCalibrationAndOutlineMarksTheCorners() {
        CalibrationState calibration = view.getProjection().calibration;
        // Built from the layout key sq, a 52-cell grid and the 800x600 view size.
        assertEquals("grid-v4:sq:52:800x600", calibration.gridKey);
        assertTrue(calibration.calibrating);
        // The red frame runs from 1 to 51, one cell in from each side of the 52-cell grid.
        Recorder drawn = draw();
        // Inset frame, the selected corner's five cells in orange, a red cross in each corner cell.
        assertEquals(Collections.singletonList("rect ff0000 1 1 51 51"), drawn.find("rect ff0000"));
        // An X of five cells centred on cell (2,2) marks the selected top-left corner.
        assertEquals(Arrays.asList("rect ff743d 1 1 2 2", "rect ff743d 3 1 4 2", "rect ff743d 2 2 3 3",
                "rect ff743d 1 3 2 4", "rect ff743d 3 3 4 4"), drawn.find("rect ff743d"));
        // drawLines is logged without coordinates, so only the number of crosses is checked.
        assertEquals(20, drawn.find("cross ff0000").size());
        // No cell bitmap is drawn while calibrating.
        assertTrue(drawn.find("bitmap").isEmpty());

        // Selecting corner 2 moves the mark to the far corner, so its first cell is at (50,50).
        send(control("corner", ",'corner':2"));
        // The view does not follow the store by itself, so every step sets the projection again.
        view.setProjection((SessionState) receiver.store.state);
        assertEquals("rect ff743d 50 50 51 51", draw().find("rect ff743d").get(0));
    }

    @Test
    public void frameShowsTheCellsWarpedToTheCornersWithGridAndLegend() {
        // Ends calibration so the frame with the cells is drawn.
        send(control("save_calibration", ""));
        send(SHOW);
        SessionState state = (SessionState) receiver.store.state;
        view.setProjection(state);
        // One pixel per cell: the selected colour highlighted, the others dimmed, no colour empty.
        Bitmap cells = view.currentFrame.bitmap;
        int[] pixels = new int[8];
        cells.getPixels(pixels, 0, 4, 0, 0, 4, 2);
        // Row 0 shows two highlighted reds and two dimmed blues; row 1 shows red, blue, the empty
        // cell as 0 and blue.
        assertArrayEquals(new int[]{HIGHLIGHT, HIGHLIGHT, DIM_BLUE, DIM_BLUE, HIGHLIGHT, DIM_BLUE, 0, DIM_BLUE}, pixels);

        Recorder drawn = draw();
        // The first op fills the whole canvas with a colour whose RGB part is zero.
        assertEquals("fill 0", drawn.ops.get(0));
        // The 52-cell grid spans the calibration corners; the 4x2 pattern sits in its middle.
        List<Corner> corners = state.calibration.corners;
        // The grid's corners 0,0 and 52,52 are passed through the view's matrix.
        float[] ends = {0, 0, 52, 52};
        view.matrix.mapPoints(ends);
        // They must land on calibration corners 0 and 2 scaled to 800 by 600, to within 0.01
        // pixel.
        assertArrayEquals(new float[]{(float) corners.get(0).x * 800, (float) corners.get(0).y * 600,
                (float) corners.get(2).x * 800, (float) corners.get(2).y * 600}, ends, 0.01f);
        // The translation centres the 4 by 2 pattern in the 52-cell grid: (52 − 4) / 2 = 24 and
        // (52 − 2) / 2 = 25.
        assertEquals(Arrays.asList("translate 24 25", "bitmap 0 0"), drawn.find("translate", "bitmap").subList(0, 2));
        // With no fade running, the drawn bitmap is the frame's own.
        assertSame(cells, drawn.bitmap);
        // Five vertical and three horizontal lines bound the 4 by 2 cells.
        assertEquals(5 + 3, drawn.find("line 808080").size());
        // The fifth line is the vertical at x = 4, the pattern's right edge.
        assertEquals("line 808080 4 0 4 2", drawn.find("line 808080").get(4));

        // Legend: the current colour with its open cells, its neighbours in colorOrder, progress.
        assertEquals(Arrays.asList("text Red: 3 cells", "text Previous", "text Blue: 4 left", "text Next",
                "text Blue: 4 left", "text 0 of 7 done (0%)"), drawn.find("text"));
        // The legend's current entry carries red's colour.
        assertEquals(0xFFFF0000, view.currentFrame.legend.current.color);
        // Revision 4 on base 3 completes cells 0 and 4, two of the three red cells.
        send(delta(4, 3, "{}", "[0,4]"));
        view.setProjection((SessionState) receiver.store.state);
        // 2 of 7 is 28.57%, shown as 28%, so the percentage is truncated, not rounded.
        assertEquals(Arrays.asList("text Red: 1 cells", "text Previous", "text Blue: 4 left", "text Next",
                "text Blue: 4 left", "text 2 of 7 done (28%)"), draw().find("text"));
    }

    @Test
    public void onlyAHighlightChangeUnderTheSameColourFades() {
        send(control("save_calibration", ""));
        send(SHOW);
        view.setProjection((SessionState) receiver.store.state);
        ProjectionFrame shown = view.currentFrame;
        // A change that keeps colour 1 selected, so the new frame fades in over the old one.
        send(delta(4, 3, "{'allColors':true}", "[]"));
        view.setProjection((SessionState) receiver.store.state);
        // The old frame is kept to blend from.
        assertSame(shown, view.previousFrame);
        // The fade starts at progress 0.
        assertEquals(0f, view.progress, 0f);
        // Halfway through the 180 ms fade both frames weigh half.
        view.animator.setCurrentPlayTime(90);
        // 90 of 180 ms gives progress 0.5.
        assertEquals(0.5f, view.progress, 0.01f);
        // Mid-fade the blend of both frames is drawn, not the new frame's bitmap.
        Bitmap blended = draw().bitmap;
        // Mid-fade, a separate blended bitmap is drawn.
        assertNotNull(blended);
        assertNotSame(view.currentFrame.bitmap, blended);
        // end jumps the animator to its final value, which leaves progress at 1.
        view.animator.end();
        assertEquals(1f, view.progress, 0f);

        // Another selected colour switches at once.
        send(delta(5, 4, "{'selectedColorId':2}", "[]"));
        // Selecting colour 2 changes the selection, so no fade starts.
        view.setProjection((SessionState) receiver.store.state);
        // No previous frame and full progress mean nothing is blended.
        assertNull(view.previousFrame);
        assertEquals(1f, view.progress, 0f);
    }

    private void send(String frame) {
        // Single quotes become JSON quotes, the text is decoded by ProjectorStateCodec, and the
        // store handles it on the calling thread.
        receiver.store.handleMessage(ProjectorStateCodec.decodeState(frame.replace('\'', '"')));
    }

    private static String control(String action, String fields) {
        // fields is either empty or starts with a comma, because it is appended right after the
        // action.
        return "{'type':'control','sessionId':'s1','action':'" + action + "'" + fields + "}";
    }

    private static String delta(int revision, int base, String changes, String completed) {
        // Builds a delta from revision base to revision; the tests chain these from the snapshot's
        // revision 3.
        return "{'type':'state','sessionId':'s1','revision':" + revision + ",'stateDelta':{'baseRevision':" + base
                + ",'changes':" + changes + ",'completed':" + completed + "}}";
    }

    private Recorder draw() {
        // A new Recorder for each draw, so find sees only that draw's ops.
        Recorder recorder = new Recorder();
        view.draw(recorder);
        return recorder;
    }

    /** Maps the calibration quad as an upright rectangle (corners 0 and 2), as the tests lay it out. */
    @Implements(Matrix.class)
    public static class PolyMatrix extends ShadowLegacyMatrix {
        /**
         * Treats points 0 and 2 of each quad, at array indices 0, 1 and 4, 5, as opposite
         * rectangle corners and maps src onto dst with FILL, which scales x and y separately.
         */
        @Implementation
        protected boolean setPolyToPoly(float[] src, int srcIndex, float[] dst, int dstIndex, int pointCount) {
            return setRectToRect(new RectF(src[0], src[1], src[4], src[5]), new RectF(dst[0], dst[1], dst[4], dst[5]),
                    Matrix.ScaleToFit.FILL);
        }
    }

    /** Keeps each draw as "op colour coordinates" with the paint's colour at that moment. */
    private static final class Recorder extends Canvas {
        /**
         * The log of ops in draw order.
         */
        final List<String> ops = new ArrayList<>();
        /**
         * The last bitmap drawn, or null when no bitmap was drawn.
         */
        Bitmap bitmap;

        /**
         * Returns ops that start with any prefix, in log order; an op matching two prefixes is
         * added twice.
         */
        List<String> find(String... prefixes) {
            List<String> found = new ArrayList<>();
            for (String op : ops) {
                for (String prefix : prefixes) {
                    if (op.startsWith(prefix)) {
                        found.add(op);
                    }
                }
            }
            return found;
        }

        private void add(String op, Paint paint, float... values) {
            StringBuilder line = new StringBuilder(op);
            if (paint != null) {
                // Only the RGB part is logged, in hex without leading zeros, so red logs as ff0000
                // and black as 0.
                line.append(' ').append(Integer.toHexString(paint.getColor() & 0xFFFFFF));
            }
            for (float value : values) {
                // Whole numbers print without a decimal point, so 1.0 logs as 1.
                line.append(' ').append(value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
            }
            ops.add(line.toString());
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            add("rect", paint, left, top, right, bottom);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            add("line", paint, startX, startY, stopX, stopY);
        }

        @Override
        public void drawLines(float[] points, Paint paint) {
            // Only the colour is kept, so crosses can be counted but not placed.
            add("cross", paint);
        }

        @Override
        public void drawBitmap(Bitmap drawn, float left, float top, Paint paint) {
            // Kept so tests can compare the drawn bitmap by identity.
            bitmap = drawn;
            add("bitmap", null, left, top);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Text is logged without its paint or position.
            ops.add("text " + text);
        }

        @Override
        public void drawColor(int color) {
            // Uses the same RGB-only hex as add, without the paint.
            ops.add("fill " + Integer.toHexString(color & 0xFFFFFF));
        }

        @Override
        public void translate(float dx, float dy) {
            add("translate", null, dx, dy);
        }
    }
}
