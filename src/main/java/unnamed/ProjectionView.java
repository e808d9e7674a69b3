/*
 * Renders a pattern image onto a black view, warped through a four-corner perspective matrix, and
 * draws either calibration markers or the pattern with optional grid lines and a floating legend
 * box. setProjection is the entry point: it compares the new SessionState with the old one and
 * rebuilds a ProjectionFrame (a colour bitmap built from the pattern cells plus optional legend
 * text) only when the session, snapshot or display settings differ. When the old frame may blend
 * into the new one, it also starts a short crossfade. onDraw reads currentFrame, previousFrame and
 * progress, mixes the two bitmaps offscreen during the fade, maps grid coordinates to view pixels
 * and paints the result. The path and offscreen caches kept between draws are released in
 * onDetachedFromWindow, and size changes are passed to the onViewport callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ProjectionView extends View {
    /**
     * Reused by corners for each edge cell: four mapped points forming two line segments, in the
     * x,y pairs that Canvas.drawLines expects.
     */
    public final float[] cornerBuffer = new float[8];
    /**
     * Frame drawn by onDraw; null until setProjection has seen a snapshot, and nothing but black
     * is drawn while it is null.
     */
    public ProjectionFrame currentFrame;
    /**
     * Holds the Context and two Calculator instances set in the constructor; its primary slot
     * carries the last LegendMarker between setProjection calls.
     */
    public final ProjectorSessionController legendState;
    /**
     * Running crossfade animator; cancelled before a new one starts and when the view is detached.
     */
    public ValueAnimator animator;
    /**
     * Its owner, store and state slots are read in onDraw as the legend's RectF, Context and text
     * Paint.
     */
    public final LocaleCache legendRenderer;

    public final Paint paint;
    /**
     * Outgoing frame during a crossfade; onDraw blends it only while it is non-null and its bitmap
     * matches the current bitmap's size.
     */
    public ProjectionFrame previousFrame;
    /**
     * Last SessionState accepted by setProjection; the calibration overlay reads its display
     * brightness.
     */
    public SessionState projection;
    /**
     * Crossfade position from 0 to 1, where 1 means only the current frame shows; it is reset to 1
     * whenever no fade runs.
     */
    public float progress;
    /**
     * Grid-to-view perspective transform, recomputed on every draw from the four calibration
     * corners.
     */
    public final Matrix matrix;

    /**
     * Invoked with the new width and height from onSizeChanged.
     */
    public Function2 onViewport;

    /**
     * Per-colour rectangle paths for inset cell drawing, valid only for the bitmap, generation id
     * and fill fraction stored with them.
     */
    public final BitmapState pathCache;
    /**
     * Holds the two blend paints and, once created, the offscreen blend bitmap (layout) and the
     * canvas drawing into it (store).
     */
    public final ProjectorSessionController offscreenState;

    public ProjectionView(Context context) {
        super(context);
        // Default state, replaced on the first setProjection call that differs from it.
        projection = new SessionState(null, null, null, null, null, 127);
        // Starts at 1 so that the first draw shows the current frame at full strength.
        progress = 1.0F;
        // The state paint keeps the default blend mode and draws the outgoing frame; primary uses
        // ADD so the incoming frame sums onto it.
        ProjectorSessionController controller = new ProjectorSessionController();
        controller.state = new Paint();
        Paint primary = new Paint();
        primary.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        controller.primary = primary;
        offscreenState = controller;
        pathCache = new BitmapState();
        // The two Calculator instances are used separately: store for per-item counts of the
        // active block, state for the total used in the progress line.
        ProjectorSessionController legendController = new ProjectorSessionController();
        legendController.layout = context;
        legendController.store = new Calculator();
        legendController.state = new Calculator();
        legendState = legendController;
        onViewport = new ZoomViewport((byte) 8);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
        legendRenderer = new LocaleCache(context, (byte) 11);
    }

    /**
     * Multiplies each RGB channel by brightness and truncates; the input alpha is dropped, so the
     * result is always opaque. Example: 0x808080 at 0.5 gives channels of 64 each.
     */
    public static int scaleColor(float brightness, int color) {
        int r = (int) (((color >> 16) & 255) * brightness);
        int g = (int) (((color >> 8) & 255) * brightness);
        int b = (int) (((color) & 255) * brightness);
        return Color.rgb(r, g, b);
    }

    public final Function2 getOnViewport() {
        return onViewport;
    }

    public final SessionState getProjection() {
        return projection;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the fade and clears the blend state so that a later attach starts from the current
        // frame alone.
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        animator = null;
        previousFrame = null;
        progress = 1.0F;
        // Drops the offscreen bitmap and canvas; onDraw creates them again on the next blend.
        offscreenState.store = null;
        offscreenState.layout = null;
        // Clearing the paths and the bitmap reference forces the path cache to be rebuilt on the
        // next inset draw.
        pathCache.paths.clear();
        pathCache.bitmap = null;
        pathCache.generationId = 0;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The black fill is the background, which is why pixel paths skip opaque black cells
        // further down.
        canvas.drawColor(Color.BLACK);
        ProjectionFrame previous = previousFrame;
        ProjectionFrame frame = currentFrame;
        if (frame == null) {
            return;
        }
        Bitmap bitmap = frame.bitmap;
        if (previous != null) {
            Bitmap previousBitmap = previous.bitmap;
            float alpha = progress;
            Paint add = (Paint) offscreenState.primary;
            Paint src = (Paint) offscreenState.state;
            // Blend the previous frame into the current one when both have the same size
            if (previousBitmap.getWidth() == bitmap.getWidth() && previousBitmap.getHeight() == bitmap.getHeight()) {
                // Offscreen bitmap and canvas are created lazily and recreated only when the frame
                // size changes.
                Bitmap temp = (Bitmap) offscreenState.layout;
                if (temp == null || temp.getWidth() != bitmap.getWidth() || temp == null || temp.getHeight() != bitmap.getHeight()) {
                    offscreenState.layout = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap newTemp = (Bitmap) offscreenState.layout;
                    offscreenState.store = new Canvas(Objects.requireNonNull(newTemp));
                }
                Bitmap blended = (Bitmap) offscreenState.layout;
                // Clearing to black first ensures the ADD pass sums onto the faded previous frame
                // and not onto pixels left from the last draw.
                blended.eraseColor(Color.BLACK);
                float clamped = RangesKt.coerceIn(alpha, 0.0f, 1.0f);
                // Example: progress 0.25 gives alpha255 = 63, so the previous frame draws at alpha
                // 192 and the new one is added at alpha 63.
                int alpha255 = (int) (255.0f * clamped);
                src.setAlpha(255 - alpha255);
                add.setAlpha(alpha255);
                Canvas offscreenCanvas = (Canvas) offscreenState.store;
                offscreenCanvas.drawBitmap(previousBitmap, 0.0f, 0.0f, src);
                offscreenCanvas.drawBitmap(bitmap, 0.0f, 0.0f, add);
                // From here on the blended offscreen bitmap replaces the frame bitmap for both the
                // direct draw and the path cache.
                bitmap = blended;
            }
        }
            // Calibration and pattern come from the frame, so drawing stays consistent with the
            // bitmap that was built for them.
            SessionState projectionState = frame.projection;
            GridLayout board = frame.snapshot.pattern;
            CalibrationState calibration = projectionState.calibration;
            List<Corner> points = calibration.corners;
            float fillScale = calibration.fillScale;
            // A perspective mapping needs exactly four corners; any other count leaves the view
            // black.
            if (points.size() != 4) {
                return;
            }
            if (CollectionsKt.firstOrNull(points) == null) {
                return;
            }
            GridDimensions dimensions = GridLayout.dimensionsFor(board, calibration);
            int columns = dimensions.columns;
            int rows = dimensions.rows;
            int gridWidth = board.width;
            int gridHeight = board.height;

        // Grid-space rectangle corners in the same order as the calibration points: (0,0),
        // (columns,0), (columns,rows), (0,rows).
        float[] src = {
            0.0f, 0.0f,
            columns, 0.0f,
            columns, rows,
            0.0f, rows
        };

        // Each corner value is scaled by the view width and height, so the destination quad is in
        // view pixels.
        List<Float> dstPairs = new ArrayList<>();
        for (Corner point : points) {
            CollectionsKt.addAll(dstPairs, ArraysKt.asList(new Float[]{
                    (float) (point.x * getWidth()),
                    (float) (point.y * getHeight())
            }));
        }

        float[] dst = new float[dstPairs.size()];
        int index = 0;
        for (Number value : dstPairs) {
            dst[index++] = value.floatValue();
        }

        // setPolyToPoly returns false when no transform can be computed from the points, for
        // example when they are degenerate; nothing more is drawn then.
        boolean mapped = matrix.setPolyToPoly(src, 0, dst, 0, 4);
        if (!mapped) {
            return;
        }

        // In calibration mode the grid outline and marker cells are drawn instead of the pattern,
        // and the method returns after them.
        if (calibration.calibrating) {
            canvas.save();
            // After concat one canvas unit equals one grid cell, so rectangle and stroke sizes
            // below are in cells.
            canvas.concat(matrix);

            GridOptions style = board.options;
            if (style == null) style = new GridOptions();

            // The overlay reads brightness from the view's latest projection and not from the
            // frame.
            float overlayBrightness = projection.display.brightness;
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setPathEffect(null);

            paint.setColor(scaleColor(overlayBrightness, 0xFF0000));
            float frameWidth = style.strokeWidth * 0.09F;
            paint.setStrokeWidth(frameWidth);

            float outerLeft = 1f;
            float outerTop = 1f;
            float outerRight = columns - 1f;
            float outerBottom = rows - 1f;

            // The outline runs one cell inside the grid edge, so it is drawn only when at least
            // one cell remains between the sides.
            if (columns > 2 && rows > 2) {
                canvas.drawRect(outerLeft, outerTop, outerRight, outerBottom, paint);
            }

            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            float fill = PatternPoints.clampFraction(fillScale);
            // Each marker cell is shrunk by this amount on every side; fill 0.8 gives 0.1, so cell
            // (3,y) covers x from 3.1 to 3.9.
            float insetAmount = (1.0f - fill) / 2.0f;

            for (int edge = 0; edge < 4; edge++) {
                // Edges are indexed 0 to 3 and compared against activeCorner; with moveAll every
                // edge is highlighted.
                boolean selected = calibration.moveAll || edge == calibration.activeCorner;
                int color = selected ? 0xFF743D : 0x00E5FF;
                paint.setColor(scaleColor(overlayBrightness, color));

                ArrayList<IntPoint> pointsList = PatternPoints.getEdgePoints(edge, columns, rows);
                int count = pointsList.size();
                for (int i = 0; i < count; i++) {
                    IntPoint point = pointsList.get(i);
                    float x = point.x + 0.0f;
                    float y = point.y + 0.0f;
                    float left = x + insetAmount;
                    float top = y + insetAmount;
                    float right = x + 1.0f - insetAmount;
                    float bottom = y + 1.0f - insetAmount;
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }

            paint.setColor(scaleColor(overlayBrightness, 0x00E5FF));
            // Sample cells use the unselected colour and the same inset as the edge cells.
            List<IntPoint> samples = PatternPoints.getSamplePoints(columns, rows);
            for (IntPoint point : samples) {
                float x = point.x;
                float y = point.y;
                float left = x + insetAmount;
                float top = y + insetAmount;
                float right = x + 1.0f - insetAmount;
                float bottom = y + 1.0f - insetAmount;
                canvas.drawRect(left, top, right, bottom, paint);
            }

            // The crosses are drawn after restore because corners maps its points through the
            // matrix itself, which keeps its stroke widths in view pixels.
            canvas.restore();
            corners(matrix, canvas, columns, rows, fillScale, projection);
            return;
        }

        ProjectorDisplay display = projectionState.display;
        boolean paused = display.paused;
        Anchor anchor = display.patternPosition;
        boolean filled = calibration.calibrated;
        // The pattern is drawn only when display is not paused and calibration has completed.
        if (paused || !filled) {
            return;
        }

        canvas.save();
        canvas.concat(matrix);

        // Pattern cells are offset inside a gridSize-wide calibrated area; the padding computed
        // below decides where the pattern sits.
        int gridSize = calibration.gridSize;

        // Spare cells between the calibrated grid size and the pattern size, never negative. The
        // anchor switches below either halve it, keep it, or drop it per axis.
        int offsetX = gridSize - gridWidth;
        // Example: gridSize 40 and pattern width 30 leave 10 spare columns; anchor ordinal 0 turns
        // that into an offset of 5.
        if (offsetX < 0) {
            offsetX = 0;
        }
        int offsetY = gridSize - gridHeight;
        if (offsetY < 0) {
            offsetY = 0;
        }

        float brightness = display.brightness;

        // X padding by anchor ordinal: 0 halves it, 1 and 3 drop it, 2 and 4 keep it in full.
        switch (anchor.ordinal()) {
            case 0:
                offsetX /= 2;
                break;
            case 1:
                offsetX = 0;
                break;
            case 2:
                break;
            case 3:
                offsetX = 0;
                break;
            case 4:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Y padding by anchor ordinal: 0 halves it, 1 and 2 drop it, 3 and 4 keep it in full.
        switch (anchor.ordinal()) {
            case 0:
                offsetY /= 2;
                break;
            case 1:
                offsetY = 0;
                break;
            case 2:
                offsetY = 0;
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        canvas.translate(offsetX, offsetY);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Filtering is turned off so that scaling one pixel to one cell keeps hard cell edges.
        paint.setFilterBitmap(false);
        paint.setAlpha(255);

        LinkedHashMap<Integer, Path> paths = pathCache.paths;

        float fill = PatternPoints.clampFraction(fillScale);
        // At full fill each pixel covers its whole cell, so the bitmap is drawn directly with no
        // paths.
        if (fill == 1.0f) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        } else {
            // Rebuild one path per pixel colour whenever the bitmap or the cell fill changes
            if (pathCache.bitmap != bitmap || pathCache.generationId != bitmap.getGenerationId() || pathCache.fill != fill) {
                // The cache key is the bitmap identity, its generation id (which changes when
                // pixels are edited) and the fill fraction.
                pathCache.bitmap = bitmap;
                pathCache.generationId = bitmap.getGenerationId();
                pathCache.fill = fill;
                paths.clear();

                // Same inset rule as the calibration cells, applied to every pattern pixel.
                float pad = (1.0f - fill) / 2.0f;
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();
                int[] buffer = new int[bw];

                for (int y = 0; y < bh; y++) {
                    // One row is read at a time into a width-sized buffer.
                    bitmap.getPixels(buffer, 0, bw, 0, y, bw, 1);
                    for (int x = 0; x < bw; x++) {
                        int color = buffer[x];
                        // Transparent pixels are cells that setProjection left empty or hid; there
                        // is nothing to draw for them.
                        if (Color.alpha(color) == 0) continue;
                        if (color == Color.BLACK) continue;
                        // Pixels of the same colour share one path, so each colour is drawn with a
                        // single drawPath call; the LinkedHashMap draws colours in order of first
                        // appearance, row by row.
                        Integer key = color;
                        Path path = paths.get(key);
                        if (path == null) {
                            path = new Path();
                            paths.put(key, path);
                        }
                        float left = x + pad;
                        float top = y + pad;
                        float right = x + 1.0f - pad;
                        float bottom = y + 1.0f - pad;
                        path.addRect(left, top, right, bottom, Path.Direction.CW);
                    }
                }
            }

            // The colour is restored afterwards so that later uses of the shared paint do not
            // inherit the last path colour.
            int originalColor = paint.getColor();
            try {
                for (Map.Entry<Integer, Path> entry : paths.entrySet()) {
                    Number colorKey = entry.getKey();
                    Path path = entry.getValue();
                    paint.setColor(colorKey.intValue());
                    canvas.drawPath(path, paint);
                }
            } finally {
                paint.setColor(originalColor);
            }
        }

        if (display.showGrid) {
            paint.setColor(scaleColor(brightness, 0x808080));
            // 0.025 is in cell units because of the concat, so the line thickness follows the
            // warped grid.
            paint.setStrokeWidth(0.025f);

            // The loop runs from 0 up to gridWidth inclusive, giving gridWidth + 1 vertical lines
            // that frame every column; a negative width draws none.
            if (gridWidth >= 0) {
                for (int x = 0; ; x++) {
                    canvas.drawLine(x + 0.0f, 0.0f, x + 0.0f, gridHeight, paint);
                    if (x == gridWidth) break;
                }
            }

            if (gridHeight >= 0) {
                for (int y = 0; ; y++) {
                    canvas.drawLine(0.0f, y + 0.0f, gridWidth, y + 0.0f, paint);
                    if (y == gridHeight) break;
                }
            }
        }

        // Restores the untransformed canvas; the legend is laid out in plain view pixels.
        canvas.restore();

        if (!display.legendVisible) {
            return;
        }
        // Legend content was built in setProjection and is null when the legend was hidden at
        // build time.
        ProjectionLegendContent legend = frame.legend;
        if (legend == null) {
            return;
        }

        int viewportWidth = getWidth();
        int viewportHeight = getHeight();
        RectF rect = (RectF) legendRenderer.owner;
        Context context = (Context) legendRenderer.store;
        Paint textPaint = (Paint) legendRenderer.state;

        String progressText = legend.progress;
        LegendText currentLabel = legend.current;

        // A box is drawn only when there is a current label or a progress line; neighbour rows
        // alone are not enough.
        boolean hasContent = currentLabel != null || progressText != null;
        if (!hasContent) {
            return;
        }

        // Neighbour rows appear only in the full layout and only when a current label exists.
        boolean showNeighbors = !display.legendCompact && legend.current != null;
        // Example: a view 1000 px high at scale 1 gives base text 32, small text 24.32, padding 16
        // and a line gap of 12.8; the result is never below 14.
        float baseTextSize = 0.032f * viewportHeight * display.legendScale;
        if (baseTextSize < 14.0f) {
            baseTextSize = 14.0f;
        }
        float smallTextSize = baseTextSize * 0.76f;
        float paddingValue = baseTextSize * 0.5f;
        float lineGap = baseTextSize * 0.4f;

        String prevNoun = context.getString(com.briroria.pixel.projector.R.string.projection_legend_previous);
        String nextNoun = context.getString(com.briroria.pixel.projector.R.string.projection_legend_next);
        String noneNoun = context.getString(com.briroria.pixel.projector.R.string.projection_legend_no_neighbor);

        // The current line uses the base size; neighbour and progress lines use the small size.
        float currentHeight = currentLabel == null
                ? 0.0f
                : LocaleCache.measureLineHeight(legendRenderer, baseTextSize);
        float smallHeight = LocaleCache.measureLineHeight(legendRenderer, smallTextSize);

        float currentWidth = currentLabel == null
                ? 0.0f
                : LocaleCache.measureLabelWidth(legendRenderer, noneNoun, currentLabel, baseTextSize, "");
        float previousWidth = LocaleCache.measureLabelWidth(legendRenderer, noneNoun, legend.previous, smallTextSize, prevNoun);
        float nextWidth = LocaleCache.measureLabelWidth(legendRenderer, noneNoun, legend.next, smallTextSize, nextNoun);
        // Neighbour widths count only when those rows are shown, so a hidden long label does not
        // widen the box.
        float neighborWidth = showNeighbors ? Math.max(previousWidth, nextWidth) : 0.0f;

        textPaint.setTextSize(smallTextSize);
        float progressWidth = progressText == null ? 0.0f : textPaint.measureText(progressText);

        float contentWidth = Math.max(currentWidth, Math.max(neighborWidth, progressWidth));
        float boxWidth = contentWidth + paddingValue * 2.0f;
        // Height is the current line, plus two neighbour rows each with a leading gap, plus the
        // progress line (with a gap only if a current line is above it), plus top and bottom
        // padding.
        float boxHeight = currentHeight
                + (showNeighbors ? (lineGap + smallHeight) * 2.0f : 0.0f)
                + (progressText == null ? 0.0f : (currentLabel == null ? 0.0f : lineGap) + smallHeight)
                + paddingValue * 2.0f;

        // The margin is 12 px, or an eighth of the smaller view side on very small views.
        float edgeMargin = Math.min(12.0f, Math.min(viewportWidth / 8.0f, viewportHeight / 8.0f));
        // The scale only shrinks a box that would overflow inside the margins and never enlarges
        // it.
        float layoutScale = Math.min(1.0f, Math.min(
                (viewportWidth - edgeMargin * 2.0f) / boxWidth,
                (viewportHeight - edgeMargin * 2.0f) / boxHeight
        ));

        // legendX is the box's horizontal centre as a fraction of the view width.
        float anchorX = display.legendX * viewportWidth - boxWidth * layoutScale / 2.0f;
        float maxStart = viewportWidth - edgeMargin - boxWidth * layoutScale;
        // When the scaled box is wider than the space between the margins, the clamp range
        // collapses and the box starts at the left margin.
        if (maxStart < edgeMargin) maxStart = edgeMargin;
        float startX = RangesKt.coerceIn(anchorX, edgeMargin, maxStart);

        // legendY sets the point just below the current line and its top padding, so the box grows
        // downward from the current label.
        float anchorY = display.legendY * viewportHeight - (currentHeight + paddingValue) * layoutScale;
        float maxStartY = viewportHeight - edgeMargin - boxHeight * layoutScale;
        if (maxStartY < edgeMargin) maxStartY = edgeMargin;
        float startY = RangesKt.coerceIn(anchorY, edgeMargin, maxStartY);

        int labelColor = LocaleCache.scaleColor(brightness, 0xFFFFFF);
        // cornerRadius equals paddingValue, so it also serves as the text inset from the box edge
        // below.
        float cornerRadius = baseTextSize * 0.5f;

        // translate then scale keeps the box's top-left corner at startX,startY while every legend
        // dimension shrinks by layoutScale.
        canvas.save();
        canvas.translate(startX, startY);
        canvas.scale(layoutScale, layoutScale);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        rect.set(0.0f, 0.0f, boxWidth, boxHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);

        // Each line is centred within contentWidth by offsetting it by half the width it leaves
        // unused.
        float textStartX = cornerRadius + (contentWidth - currentWidth) / 2.0f;
        float textStartY = cornerRadius;

        if (currentLabel != null) {
            LocaleCache.drawLabel(legendRenderer, labelColor, canvas, display, noneNoun, currentLabel, baseTextSize, textStartX, textStartY, "");
            textStartY += currentHeight + lineGap;
        }

        if (showNeighbors) {
            LocaleCache.drawLabel(legendRenderer, labelColor, canvas, display, noneNoun, legend.previous, smallTextSize,
                    cornerRadius + (contentWidth - previousWidth) / 2.0f, textStartY, prevNoun);
            textStartY += smallHeight + lineGap;
            LocaleCache.drawLabel(legendRenderer, labelColor, canvas, display, noneNoun, legend.next, smallTextSize,
                    cornerRadius + (contentWidth - nextWidth) / 2.0f, textStartY, nextNoun);
            textStartY += smallHeight + lineGap;
        }

        if (progressText != null) {
            textPaint.setTextSize(smallTextSize);
            textPaint.setColor(labelColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float progressStartX = cornerRadius + (contentWidth - progressWidth) / 2.0f;
            // Centres the text in a line of smallHeight; ascent is negative, so subtracting it
            // moves the baseline down.
            float progressBaseline = textStartY + (smallHeight - textPaint.getFontMetrics().ascent - textPaint.getFontMetrics().descent) / 2.0f;
            canvas.drawText(progressText, progressStartX, progressBaseline, textPaint);
        }

        canvas.restore();
    }

    /**
     * Draws a cross in every edge cell of the grid, computed in view pixels so each stroke width
     * follows that cell's size on screen.
     */
    private final void corners(final Matrix concatenatedMatrix, final Canvas canvas, int columns, int rows, float fraction, SessionState projection) {
        ProjectorDisplay display = projection.display;
        float brightness = display.brightness;
        float clampedFraction = PatternPoints.clampFraction(fraction);
        // The inset trims both ends of each arm; fraction 0.6 leaves 0.2 at each end, so an arm
        // spans 0.2 to 0.8 of the cell.
        float inset = (1.0f - clampedFraction) / 2.0f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(scaleColor(brightness, 0xFF0000));

        for (int edge = 0; edge < 4; edge++) {
            ArrayList<IntPoint> points = PatternPoints.getEdgePoints(edge, columns, rows);
            int count = points.size();
            for (int i = 0; i < count; i++) {
                IntPoint point = points.get(i);
                float baseX = point.x + 0.0f;
                float baseY = point.y + 0.0f;

                // Two short crossing segments per cell, mapped to screen space
                cornerBuffer[0] = baseX + inset;
                cornerBuffer[1] = baseY + 0.5f;
                cornerBuffer[2] = baseX + 1.0f - inset;
                cornerBuffer[3] = baseY + 0.5f;
                cornerBuffer[4] = baseX + 0.5f;
                cornerBuffer[5] = baseY + inset;
                cornerBuffer[6] = baseX + 0.5f;
                cornerBuffer[7] = baseY + 1.0f - inset;

                // The points are mapped in place, so the buffer now holds view-pixel coordinates
                // and the canvas needs no matrix.
                concatenatedMatrix.mapPoints(cornerBuffer);

                float horizontalLength = (float) Math.hypot(cornerBuffer[2] - cornerBuffer[0], cornerBuffer[3] - cornerBuffer[1]);
                float verticalLength = (float) Math.hypot(cornerBuffer[6] - cornerBuffer[4], cornerBuffer[7] - cornerBuffer[5]);
                // Example: arms 30 px and 20 px long on screen give a width of 2 px; the width is
                // never below 1 px.
                float lineWidth = Math.min(horizontalLength, verticalLength) * 0.1f;
                if (lineWidth < 1.0f) {
                    lineWidth = 1.0f;
                }
                paint.setStrokeWidth(lineWidth);
                canvas.drawLines(cornerBuffer, paint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The callback receives the new width and height after every size change.
        onViewport.invoke(w, h);
    }

    public final void setOnViewport(Function2 onViewport) {
        this.onViewport = onViewport;
    }

    /**
     * Accepts a new state and either rebuilds the frame or reuses it; nothing changes when the
     * state equals the current one.
     */
    public final void setProjection(SessionState projection) {
        ProjectorDisplay display = projection.display;
        CalibrationState calibration = projection.calibration;
        if (this.projection.equals(projection)) {
            return;
        }

        SessionState previous = this.projection;
        this.projection = projection;

        String previousSessionId = previous.sessionId;
        CalibrationState previousCalibration = previous.calibration;
        // A new session id, or a state without a snapshot, discards the stored legend count so
        // that it cannot carry over.
        boolean sessionChanged = !Intrinsics.areEqual(previousSessionId, projection.sessionId);
        if (sessionChanged || projection.getSnapshot() == null) {
            legendState.primary = null;
        }

        // Only session, snapshot or display changes rebuild the bitmap and legend; any other
        // change, such as calibration, takes the else branch.
        if (sessionChanged || !Intrinsics.areEqual(previous.getSnapshot(), projection.getSnapshot()) || !Intrinsics.areEqual(previous.display, display)) {
            // Any running fade is stopped; the replaced frame becomes the new fade source only if
            // the checks below pass.
            ValueAnimator active = animator;
            if (active != null) {
                active.cancel();
            }

            ProjectorSnapshot previousSnapshot = previous.getSnapshot();
            Integer previousPrimary = previousSnapshot == null || previousSnapshot.progress == null ? null : previousSnapshot.progress.selectedColorId;
            ProjectorSnapshot currentSnapshot = projection.getSnapshot();
            Integer currentPrimary = currentSnapshot == null || currentSnapshot.progress == null ? null : currentSnapshot.progress.selectedColorId;

            ProjectionFrame outgoingFrame = null;
            // A crossfade happens only when a frame exists, the selected colour, pattern and
            // calibration are unchanged, calibration is idle in both states and display is not
            // paused.
            if (currentFrame != null && Intrinsics.areEqual(previousPrimary, currentPrimary)) {
                GridLayout previousBoard = previous.snapshot == null ? null : previous.snapshot.pattern;
                GridLayout currentBoard = projection.snapshot == null ? null : projection.snapshot.pattern;
                if (Intrinsics.areEqual(previousBoard, currentBoard)
                        && Intrinsics.areEqual(previousCalibration, calibration)
                        && !previousCalibration.calibrating
                        && !calibration.calibrating
                        && !display.paused) {
                    outgoingFrame = currentFrame;
                }
            }
            previousFrame = outgoingFrame;

            ProjectionFrame nextFrame = null;
            ProjectorSnapshot snapshot = projection.getSnapshot();
            if (snapshot != null) {
                GridLayout board = snapshot.pattern;
                Selection selection = snapshot.progress;
                // Completed entries are looked up by cell position when hideCompleted is set.
                HashSet<Integer> completedSet = CollectionsKt.toHashSet(selection.completed);
                Iterable<PaletteColor> items = board.colors;
                List<Integer> cells = board.cells;
                // Maps each palette id to its ARGB value; the capacity is at least 16.
                int mapCap = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                if (mapCap < 16) {
                    mapCap = 16;
                }
                LinkedHashMap<Integer, Integer> colorMap = new LinkedHashMap<>(mapCap);
                for (PaletteColor item : items) {
                    colorMap.put(item.id, item.argb);
                }

                // Cells that are skipped stay 0, which is transparent, and are not drawn later.
                int[] pixels = new int[cells.size()];
                Iterator<Integer> cellsIter = cells.iterator();
                int cellIndex = 0;
                while (cellsIter.hasNext()) {
                    Integer cell = cellsIter.next();
                    int position = cellIndex++;
                    // Guards against the position counter wrapping past Integer.MAX_VALUE.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        return;
                    }
                    int colorId = cell;
                    // Negative colour ids mark cells with no colour.
                    if (colorId < 0) {
                        continue;
                    }

                    if (display.hideCompleted && completedSet.contains(position)) {
                        continue;
                    }

                    // A cell counts as selected when every colour is selected or its id equals the
                    // selected colour id.
                    boolean isSelected = selection.allColors || (selection.selectedColorId != null && colorId == selection.selectedColorId);
                    if (!isSelected && !display.referenceVisible) {
                        continue;
                    }

                    int baseColor;
                    // Selected cells show the highlight colour unless originalColors is set; a
                    // palette id with no entry falls back to 0, which scaleColor turns into opaque
                    // black.
                    if (isSelected && !display.originalColors) {
                        baseColor = display.highlightRgb;
                    } else {
                        Integer itemColor = colorMap.get(colorId);
                        baseColor = itemColor != null ? itemColor : 0;
                    }

                    // Example: brightness 0.8 and reference brightness 0.5 scale an unselected
                    // channel of 200 to 80.
                    float multiplier = isSelected ? 1.0f : display.referenceBrightness;
                    int color = scaleColor(display.brightness * multiplier, baseColor);
                    pixels[position] = color;
                }

                // Cells are laid out row by row, with index = y * width + x, matching the pattern
                // width and height.
                Bitmap bitmap = Bitmap.createBitmap(pixels, board.width, board.height, Bitmap.Config.ARGB_8888);

                ProjectionLegendContent legend = null;
                // Legend data is built only when the legend is visible; otherwise the frame
                // carries a null legend.
                if (display.legendVisible) {
                    boolean compact = display.legendCompact;
                    Context context = (Context) legendState.layout;
                    Calculator calculator = (Calculator) legendState.store;

                    Iterable<PaletteColor> allItems = board.colors;
                    String gridName = board.name;
                    int listCap = CollectionsKt.collectionSizeOrDefault(allItems, 10);
                    ArrayList<Integer> allIds = new ArrayList<>(listCap);
                    for (PaletteColor listItem : allItems) {
                        allIds.add(listItem.id);
                    }

                    // The copy passes every palette id so that the calculator sees every colour
                    // and not only the selected one.
                    Selection fullSelection = Selection.copy(selection, null,
                            false, null, allIds, false, false, null, null,
                            null, 0x3ef);
                    String activeBlockId = selection.activeBlockId;

                    ProjectorSnapshot snapshotAll = ProjectorSnapshot.copy(snapshot, fullSelection);
                    // Counts come from the store calculator, limited to the active block id.
                    Iterable<ItemEntry> entries = calculator.calculate(snapshotAll, snapshotAll.progress.activeBlockId);

                    // Linear search for the palette entry whose id equals the selected colour id;
                    // it stays null when no colour is selected.
                    PaletteColor currentItem = null;
                    Iterator<PaletteColor> itemIter = allItems.iterator();
                    while (itemIter.hasNext()) {
                        PaletteColor candidate = itemIter.next();
                        int id = candidate.id;
                        Integer primaryId = selection.selectedColorId;
                        if (primaryId != null && id == primaryId) {
                            currentItem = candidate;
                            break;
                        }
                        currentItem = null;
                    }

                    int currentCount = 0;
                    if (currentItem != null) {
                        for (Iterator<ItemEntry> entryIter = entries.iterator(); entryIter.hasNext(); ) {
                            ItemEntry entry = entryIter.next();
                            if (currentItem == null || entry.item.id != currentItem.id) {
                                continue;
                            }
                            currentCount = entry.count;
                            break;
                        }
                    }

                    // Keep the last known count for the same item while the new one is not available
                    LegendMarker storedMarker = (LegendMarker) legendState.primary;
                    if (currentCount == 0 && Intrinsics.areEqual(storedMarker == null ? null : storedMarker.name, gridName)
                            && Intrinsics.areEqual(storedMarker.blockId, activeBlockId)
                            && currentItem != null
                            && storedMarker.id == currentItem.id) {
                        currentCount = storedMarker.count;
                    }

                    // The marker records id, count, pattern name and block id so that a later
                    // rebuild can reuse the count when it comes back as zero.
                    int markerId = (currentItem != null) ? currentItem.id : 0;
                    LegendMarker newMarker = (currentItem != null) ? new LegendMarker(markerId, currentCount, gridName, activeBlockId) : null;
                    legendState.primary = newMarker;

                    LegendText currentText = null;
                    if (currentItem != null) {
                        // The label is formatted from the item name and its count, using the
                        // compact or the full string resource.
                        String label = context.getString(compact ? com.briroria.pixel.projector.R.string.projection_legend_compact : com.briroria.pixel.projector.R.string.projection_legend_current,
                            currentItem.name, currentCount);
                        currentText = new LegendText(Objects.requireNonNull(label), currentItem.argb);
                    }

                    // Compact mode shows only the current line, without neighbour rows or
                    // progress.
                    if (compact) {
                        legend = new ProjectionLegendContent(currentText, null, null, null);
                    } else {
                        int lookupCap = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        if (lookupCap < 16) {
                            lookupCap = 16;
                        }
                        // Entries are indexed by item id so that the colour order list can be
                        // resolved without a nested search.
                        LinkedHashMap<Integer, ItemEntry> lookup = new LinkedHashMap<>(lookupCap);
                        for (ItemEntry entry : entries) {
                            lookup.put((entry).item.id, entry);
                        }

                        // Ids in the colour order that have no calculated entry are left out of
                        // the list.
                        Iterable<Integer> orderList = selection.colorOrder;
                        ArrayList<ItemEntry> ordered = new ArrayList<>();
                        for (Number num : orderList) {
                            ItemEntry entry = lookup.get(num.intValue());
                            if (entry != null) {
                                ordered.add(entry);
                            }
                        }

                        // currentIndex stays -1 when the current item is absent from the ordered
                        // list.
                        int currentIndex = -1;
                        int scan = 0;
                        for (Iterator<ItemEntry> iter = ordered.iterator(); iter.hasNext(); ) {
                            ItemEntry entry = iter.next();
                            if (currentItem != null && entry.item.id == currentItem.id) {
                                currentIndex = scan;
                                break;
                            }
                            scan++;
                        }

                        // The total is the sum of cellCount over every colour, computed by the
                        // second calculator with no block id.
                        int totalCount = 0;
                        int idsCap = CollectionsKt.collectionSizeOrDefault(allItems, 10);
                        ArrayList<Integer> legendIds = new ArrayList<>(idsCap);
                        for (PaletteColor legendItem : allItems) {
                            legendIds.add(legendItem.id);
                        }
                        Selection filteredSelection = Selection.copy(selection, null, false,
                                null, legendIds, false, false, null, null,
                            null, 0x3ef);
                        Iterable<ItemEntry> totalEntries = ((Calculator) legendState.state).calculate(
                                ProjectorSnapshot.copy(snapshot, filteredSelection), null);
                        for (ItemEntry totalEntry : totalEntries) {
                            totalCount += totalEntry.cellCount;
                        }

                        int completedCount = selection.completed.size();
                        // Integer division truncates: 37 completed out of 150 gives 24 percent; a
                        // zero total gives 0.
                        int percent = (totalCount == 0) ? 0 : completedCount * 100 / totalCount;
                        String progressText = context.getString(com.briroria.pixel.projector.R.string.projection_progress,
                                completedCount,
                                totalCount,
                                percent);

                        // Previous and next labels are looked up at offsets -1 and +1 from
                        // currentIndex in the ordered list.
                        LegendText previousText = ProjectorSessionController.legendAt(currentIndex, ordered, legendState, -1);
                        LegendText nextText = ProjectorSessionController.legendAt(currentIndex, ordered, legendState, 1);

                        legend = new ProjectionLegendContent(currentText, previousText, nextText,
                                progressText);
                    }
                }

                nextFrame = new ProjectionFrame(projection, snapshot, bitmap, legend);
            }

            // A null snapshot leaves currentFrame null, and onDraw then shows only black.
            currentFrame = nextFrame;
            // A fade runs only while the view is attached; otherwise the fade source is dropped
            // and the new frame shows at once.
            if (previousFrame != null && isAttachedToWindow()) {
                ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
                anim.setDuration(180L);
                // Each tick stores the animated value in progress and redraws; a value that is not
                // a Float counts as 0.
                anim.addUpdateListener((ValueAnimator.AnimatorUpdateListener) ((it) -> {
                    Object animated = it.getAnimatedValue();
                    Float value = (animated instanceof Float) ? (Float) animated : null;
                    progress = value == null ? 0.0f : value;
                    invalidate();
                }));
                anim.start();
                animator = anim;
            } else {
                previousFrame = null;
                progress = 1.0f;
            }
        } else {
            // Same content: keep the rendered bitmap and legend, only swap in the new projection
            ProjectionFrame current = currentFrame;
            // Only the projection is replaced, so later draws use the new calibration with the
            // existing bitmap.
            ProjectionFrame updatedFrame = null;
            if (current != null) {
                updatedFrame = new ProjectionFrame(projection, current.snapshot, current.bitmap, current.legend);
            }
            currentFrame = updatedFrame;
        }

        // Redraws in both branches so that reused frames also pick up the new calibration.
        invalidate();
    }

}
