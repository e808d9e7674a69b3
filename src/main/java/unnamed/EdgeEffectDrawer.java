/*
 * Draws Android overscroll edge effects around composed content, with two drawing strategies
 * picked by the constructor through mode. Mode 0 draws the content, then draws the left, top,
 * right and bottom effects straight onto the native canvas, each rotated and shifted by the
 * padding held in a RenderState. Mode 1 records the content and every active effect into one
 * RenderNode, feeds each stretched effect's distance into its reverse-direction partner, and
 * replays the node onto a hardware-accelerated canvas. In both modes edgeState receives the draw
 * size first, and a true result from any left, top, right or bottom effect draw makes draw call
 * edgeState.invalidate.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import kotlin.math.MathKt;

public final class EdgeEffectDrawer extends DelegatingNode implements FrameCallback {
    /**
     * 0 selects the padded direct path; any other value, which the other constructor sets to 1,
     * selects the RenderNode path.
     */
    public final byte mode;
    public final EdgeState edgeState;
    public final EdgeEffects edgeEffects;
    /**
     * Shared by both modes: in mode 0 it holds the RenderState given to the constructor, in mode 1
     * it starts null and getRenderNode fills it with a RenderNode.
     */
    public Object renderNode;

    /**
     * Mode 1 constructor; the RenderNode is not created here but on first use.
     */
    public EdgeEffectDrawer(DrawHost host, EdgeState edgeState, EdgeEffects edgeEffects) {
        super();
        this.mode = (byte) 1;
        this.edgeState = edgeState;
        this.edgeEffects = edgeEffects;
        this.delegate(host);
    }

    /**
     * Mode 0 constructor; renderState supplies start, end, top and bottom values that draw
     * converts to pixels with toPx.
     */
    public EdgeEffectDrawer(DrawHost host, EdgeState edgeState, EdgeEffects edgeEffects, RenderState renderState) {
        super();
        this.mode = (byte) 0;
        this.edgeState = edgeState;
        this.edgeEffects = edgeEffects;
        this.renderNode = renderState;
        this.delegate(host);
    }

    /**
     * Creates the node on the first call and caches it in renderNode, so setSize, beginRecording,
     * endRecording and drawRenderNode in draw all act on the same node.
     */
    public RenderNode getRenderNode() {
        RenderNode node = (RenderNode) this.renderNode;
        if (node == null) {
            node = RenderNodeUtils.create();
            this.renderNode = node;
        }
        return node;
    }

    /**
     * Rotates by angle degrees, then translates by offset, which holds x as float bits in the high
     * 32 bits and y in the low 32 bits, draws the effect and restores the canvas to the saved
     * count. Returns the effect's draw result, which draw uses to decide whether to invalidate.
     */
    public static boolean drawEdgeOffset(float angle, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(angle);
        // Because the rotation is applied first, this translation runs along the rotated axes.
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return draw;
    }

    /**
     * Like drawEdgeOffset without a translation; an angle of 0 draws directly and skips save and
     * restore.
     */
    public static boolean drawEdgeRotated(float angle, EdgeEffect edgeEffect, Canvas canvas) {
        if (angle == 0.0F) {
            return edgeEffect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(angle);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return draw;
    }

    @Override
    public final void draw(DrawScope scope) {
        EdgeState state = this.edgeState;
        EdgeEffects effects = this.edgeEffects;
        switch (this.mode) {
            case 0:
                {
                    RenderState insets = (RenderState) this.renderNode;
                    DrawContext drawContext = scope.canvasScope;
                    // The size reaches edgeState before the empty check, so even an empty size is
                    // recorded.
                    state.updateSize(drawContext.getSize());
                    // An empty size draws only the content and no effect.
                    if (SizeChecks.isEmpty(drawContext.getSize())) {
                        scope.drawContent();
                    } else {
                        scope.drawContent();
                        // The value is discarded; only the read itself matters here.
                        state.redrawSignal.getValue();
                        Canvas canvas = CanvasFactory.nativeCanvas(drawContext.context.getCanvas());
                        // Left edge: rotated 270 degrees and shifted by minus the height along x
                        // and by the start-side padding along y; e.g. height 800 and a 16 px start
                        // padding give the offset (-800, 16).
                        boolean leftActive = EdgeEffects.isActive(effects.left);
                        LayoutDirection ltr = LayoutDirection.Ltr;
                        boolean invalidate;
                        if (leftActive) {
                            EdgeEffect effect = effects.getOrCreateLeft();
                            // The low 32 bits of the packed size hold the height as float bits.
                            float x = -Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL));
                            // In left-to-right layouts the left side is the start side; in
                            // right-to-left layouts it is the end side, so insets.end is used.
                            float y = scope.toPx(scope.getLayoutDirection() == ltr ? insets.start : insets.end);
                            long xBits = Float.floatToRawIntBits(x);
                            invalidate = drawEdgeOffset(270.0F, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32, effect, canvas);
                        } else {
                            invalidate = false;
                        }
                        // Each later edge combines its draw result with invalidate by OR, so one
                        // effect still animating is enough to request another frame. The draw call
                        // comes first in each condition, so it always runs even when invalidate is
                        // already true.
                        if (EdgeEffects.isActive(effects.top)) {
                            EdgeEffect effect = effects.getOrCreateTop();
                            // Top edge: no rotation, moved down by the top padding, e.g. 24 px
                            // gives the offset (0, 24).
                            float y = scope.toPx(insets.top);
                            long xBits = Float.floatToRawIntBits(0.0F);
                            if (!drawEdgeOffset(0.0F, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32, effect, canvas) && !invalidate) {
                                invalidate = false;
                            } else {
                                invalidate = true;
                            }
                        }
                        if (EdgeEffects.isActive(effects.right)) {
                            EdgeEffect effect = effects.getOrCreateRight();
                            // The width is rounded to whole pixels here, while the height in the
                            // left and bottom offsets is used as a raw float.
                            int width = MathKt.roundToInt(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)));
                            float inset = scope.getLayoutDirection() == ltr ? insets.end : insets.start;
                            float negativeWidth = -(float) width;
                            // Right edge offset is (0, padding minus width); e.g. width 400 and a
                            // 16 px end-side padding give (0, -384).
                            float y = scope.toPx(inset) + negativeWidth;
                            if (!drawEdgeOffset(90.0F,
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(y) & 0xffffffffL, effect, canvas) && !invalidate) {
                                invalidate = false;
                            } else {
                                invalidate = true;
                            }
                        }
                        if (EdgeEffects.isActive(effects.bottom)) {
                            EdgeEffect effect = effects.getOrCreateBottom();
                            float inset = scope.toPx(insets.bottom);
                            // Bottom edge rotated 180 degrees moves by (-width, -height +
                            // padding); e.g. 400 by 800 with a 24 px bottom padding gives (-400,
                            // -776).
                            float x = -Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
                            float y = -Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) + inset;
                            // The draw runs before the OR, so the bottom effect is drawn whatever
                            // invalidate already holds.
                            invalidate = drawEdgeOffset(180.0F,
                                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                                    effect, canvas) || invalidate;
                        }
                        // One invalidate call covers all four edges.
                        if (invalidate) {
                            state.invalidate();
                        }
                    }
                    return;
                }
            default:
                {
                    DrawContext drawContext = scope.canvasScope;
                    // Mode 1 also records the size before anything else and reads redrawSignal
                    // before the empty-size check, so the read happens even when only content is
                    // drawn.
                    state.updateSize(drawContext.getSize());
                    Canvas canvas = CanvasFactory.nativeCanvas(drawContext.context.getCanvas());
                    state.redrawSignal.getValue();
                    if (SizeChecks.isEmpty(drawContext.getSize())) {
                        scope.drawContent();
                    } else if (!canvas.isHardwareAccelerated()) {
                        EdgeEffect top = effects.top;
                        if (top != null) {
                            top.finish();
                        }
                        EdgeEffect bottom = effects.bottom;
                        if (bottom != null) {
                            bottom.finish();
                        }
                        EdgeEffect left = effects.left;
                        if (left != null) {
                            left.finish();
                        }
                        EdgeEffect right = effects.right;
                        if (right != null) {
                            right.finish();
                        }
                        EdgeEffect topReverse = effects.topReverse;
                        if (topReverse != null) {
                            topReverse.finish();
                        }
                        EdgeEffect bottomReverse = effects.bottomReverse;
                        if (bottomReverse != null) {
                            bottomReverse.finish();
                        }
                        EdgeEffect leftReverse = effects.leftReverse;
                        if (leftReverse != null) {
                            leftReverse.finish();
                        }
                        EdgeEffect rightReverse = effects.rightReverse;
                        if (rightReverse != null) {
                            rightReverse.finish();
                        }
                        scope.drawContent();
                    } else {
                        // Padding of 30 converted to pixels, e.g. 60 px at density 2, later added
                        // on the axis whose effects are idle.
                        float glowSize = scope.toPx(30.0F);
                        int verticalEdges;
                        // verticalEdges is 1 when top or bottom is active or the matching reverse
                        // effect is stretched; horizontalEdges is built the same way from left and
                        // right.
                        if (!EdgeEffects.isActive(effects.top) && !EdgeEffects.isStretched(effects.topReverse) && !EdgeEffects.isActive(effects.bottom) && !EdgeEffects.isStretched(effects.bottomReverse)) {
                            verticalEdges = 0;
                        } else {
                            verticalEdges = 1;
                        }
                        int horizontalEdges;
                        if (!EdgeEffects.isActive(effects.left) && !EdgeEffects.isStretched(effects.leftReverse) && !EdgeEffects.isActive(effects.right) && !EdgeEffects.isStretched(effects.rightReverse)) {
                            horizontalEdges = 0;
                        } else {
                            horizontalEdges = 1;
                        }
                        // The node matches the canvas when both axes have effects. With only
                        // vertical edges it grows by twice glowSize in width, e.g. 1080 by 1920
                        // with glowSize 60 becomes 1200 by 1920; with only horizontal edges it
                        // grows in height instead.
                        if (verticalEdges != 0 && horizontalEdges != 0) {
                            RenderNodeUtils.setSize(getRenderNode(), canvas.getWidth(), canvas.getHeight());
                        } else if (verticalEdges != 0) {
                            RenderNode node = getRenderNode();
                            int width = canvas.getWidth();
                            RenderNodeUtils.setSize(node, MathKt.roundToInt(glowSize) * 2 + width, canvas.getHeight());
                        } else {
                            // Nothing active or stretched on either axis: the content is drawn
                            // directly and no node is recorded.
                            if (horizontalEdges == 0) {
                                scope.drawContent();
                                return;
                            }
                            RenderNode node = getRenderNode();
                            int width = canvas.getWidth();
                            int height = canvas.getHeight();
                            RenderNodeUtils.setSize(node, width, MathKt.roundToInt(glowSize) * 2 + height);
                        }
                        // Sides are recorded in the order left, top, right, bottom; on each side a
                        // stretched reverse effect is drawn before the primary, so the primary
                        // lands on top of it.
                        RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
                        boolean leftReverseStretched = EdgeEffects.isStretched(effects.leftReverse);
                        Orientation horizontal = Orientation.Horizontal;
                        // A stretched reverse effect is drawn at the opposite angle to its primary
                        // and finished in the same frame; its draw result never feeds invalidate.
                        if (leftReverseStretched) {
                            EdgeEffect leftReverse = effects.leftReverse;
                            if (leftReverse == null) {
                                leftReverse = effects.create(horizontal);
                                effects.leftReverse = leftReverse;
                            }
                            drawEdgeRotated(90.0F, leftReverse, recordingCanvas);
                            leftReverse.finish();
                        }
                        boolean invalidate;
                        if (EdgeEffects.isActive(effects.left)) {
                            EdgeEffect effect = effects.getOrCreateLeft();
                            invalidate = drawEdgeRotated(270.0F, effect, recordingCanvas);
                            // While the left effect is stretched, its reverse partner is pulled by
                            // the same distance at 1 minus the low half of the displacement, e.g.
                            // 0.3 gives 0.7.
                            if (EdgeEffects.isStretched(effects.left)) {
                                float displacement = Float.intBitsToFloat((int) (state.getDisplacement() & 0xffffffffL));
                                EdgeEffect leftReverse = effects.leftReverse;
                                if (leftReverse == null) {
                                    leftReverse = effects.create(horizontal);
                                    effects.leftReverse = leftReverse;
                                }
                                // EdgeEffect.getDistance and onPullDistance exist only from
                                // Build.VERSION_CODES.S; below it the distance is 0 and the plain
                                // onPull is used.
                                int sdk = Build.VERSION.SDK_INT;
                                float distance;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    distance = ViewHelper.getDistance(effect);
                                } else {
                                    distance = 0.0F;
                                }
                                // Left and bottom invert the displacement; top and right pass it
                                // unchanged.
                                float inverted = 1.0F - displacement;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    ViewHelper.onPullDistance(leftReverse, distance, inverted);
                                } else {
                                    leftReverse.onPull(distance, inverted);
                                }
                            }
                        } else {
                            invalidate = false;
                        }
                        boolean topReverseStretched = EdgeEffects.isStretched(effects.topReverse);
                        Orientation vertical = Orientation.Vertical;
                        if (topReverseStretched) {
                            EdgeEffect topReverse = effects.topReverse;
                            if (topReverse == null) {
                                topReverse = effects.create(vertical);
                                effects.topReverse = topReverse;
                            }
                            drawEdgeRotated(180.0F, topReverse, recordingCanvas);
                            topReverse.finish();
                        }
                        if (EdgeEffects.isActive(effects.top)) {
                            EdgeEffect effect = effects.getOrCreateTop();
                            if (!drawEdgeRotated(0.0F, effect, recordingCanvas) && !invalidate) {
                                invalidate = false;
                            } else {
                                invalidate = true;
                            }
                            if (EdgeEffects.isStretched(effects.top)) {
                                // Top and bottom take the high 32 bits of the displacement, left
                                // and right the low 32 bits.
                                float displacement = Float.intBitsToFloat((int) (state.getDisplacement() >> 32));
                                EdgeEffect topReverse = effects.topReverse;
                                if (topReverse == null) {
                                    topReverse = effects.create(vertical);
                                    effects.topReverse = topReverse;
                                }
                                int sdk = Build.VERSION.SDK_INT;
                                float distance;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    distance = ViewHelper.getDistance(effect);
                                } else {
                                    distance = 0.0F;
                                }
                                if (sdk >= Build.VERSION_CODES.S) {
                                    ViewHelper.onPullDistance(topReverse, distance, displacement);
                                } else {
                                    topReverse.onPull(distance, displacement);
                                }
                            }
                        }
                        // The right side's reverse effect is drawn at 270 degrees, opposite to the
                        // right effect's 90.
                        if (EdgeEffects.isStretched(effects.rightReverse)) {
                            EdgeEffect rightReverse = effects.rightReverse;
                            if (rightReverse == null) {
                                rightReverse = effects.create(horizontal);
                                effects.rightReverse = rightReverse;
                            }
                            drawEdgeRotated(270.0F, rightReverse, recordingCanvas);
                            rightReverse.finish();
                        }
                        if (EdgeEffects.isActive(effects.right)) {
                            EdgeEffect effect = effects.getOrCreateRight();
                            if (!drawEdgeRotated(90.0F, effect, recordingCanvas) && !invalidate) {
                                invalidate = false;
                            } else {
                                invalidate = true;
                            }
                            if (EdgeEffects.isStretched(effects.right)) {
                                float displacement = Float.intBitsToFloat((int) (state.getDisplacement() & 0xffffffffL));
                                EdgeEffect rightReverse = effects.rightReverse;
                                if (rightReverse == null) {
                                    rightReverse = effects.create(horizontal);
                                    effects.rightReverse = rightReverse;
                                }
                                int sdk = Build.VERSION.SDK_INT;
                                float distance;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    distance = ViewHelper.getDistance(effect);
                                } else {
                                    distance = 0.0F;
                                }
                                if (sdk >= Build.VERSION_CODES.S) {
                                    ViewHelper.onPullDistance(rightReverse, distance, displacement);
                                } else {
                                    rightReverse.onPull(distance, displacement);
                                }
                            }
                        }
                        // The bottom side's reverse effect is drawn unrotated, opposite to the
                        // bottom effect's 180.
                        if (EdgeEffects.isStretched(effects.bottomReverse)) {
                            EdgeEffect bottomReverse = effects.bottomReverse;
                            if (bottomReverse == null) {
                                bottomReverse = effects.create(vertical);
                                effects.bottomReverse = bottomReverse;
                            }
                            drawEdgeRotated(0.0F, bottomReverse, recordingCanvas);
                            bottomReverse.finish();
                        }
                        if (EdgeEffects.isActive(effects.bottom)) {
                            EdgeEffect effect = effects.getOrCreateBottom();
                            // As in mode 0, the draw runs before the OR.
                            invalidate = drawEdgeRotated(180.0F, effect, recordingCanvas) || invalidate;
                            if (EdgeEffects.isStretched(effects.bottom)) {
                                float displacement = Float.intBitsToFloat((int) (state.getDisplacement() >> 32));
                                EdgeEffect bottomReverse = effects.bottomReverse;
                                if (bottomReverse == null) {
                                    bottomReverse = effects.create(vertical);
                                    effects.bottomReverse = bottomReverse;
                                }
                                int sdk = Build.VERSION.SDK_INT;
                                float distance;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    distance = ViewHelper.getDistance(effect);
                                } else {
                                    distance = 0.0F;
                                }
                                float inverted = 1.0F - displacement;
                                if (sdk >= Build.VERSION_CODES.S) {
                                    ViewHelper.onPullDistance(bottomReverse, distance, inverted);
                                } else {
                                    bottomReverse.onPull(distance, inverted);
                                }
                            }
                        }
                        // Invalidation is requested before the content is recorded and uses only
                        // the primary effects' results.
                        if (invalidate) {
                            state.invalidate();
                        }
                        // Content is shifted only along the padded axis: vertical edges only give
                        // (glowSize, 0), horizontal edges only give (0, glowSize), and both give
                        // (0, 0) because glowSize is zeroed.
                        float offsetX;
                        if (horizontalEdges != 0) {
                            offsetX = 0.0F;
                        } else {
                            offsetX = glowSize;
                        }
                        if (verticalEdges != 0) {
                            glowSize = 0.0F;
                        }
                        float offsetY = glowSize;
                        LayoutDirection layoutDirection = scope.getLayoutDirection();
                        // A fresh CanvasDrawScope wraps the recording canvas, so the drawContent
                        // call below writes into the node rather than onto the screen canvas.
                        CanvasDrawScope recordingScope = new CanvasDrawScope();
                        recordingScope.nativeCanvas = recordingCanvas;
                        long size = drawContext.getSize();
                        CanvasContext context = drawContext.context;
                        // Density, layout direction, canvas, size and graphics layer are saved
                        // here so the finally block can restore them after recording, including
                        // when drawContent throws.
                        DrawState params = ((DrawContext) context.owner).params;
                        Density previousDensity = params.density;
                        LayoutDirection previousDirection = params.layoutDirection;
                        DrawCanvas previousCanvas = context.getCanvas();
                        long previousSize = drawContext.context.getSize();
                        GraphicsLayerHandle previousLayer = (GraphicsLayerHandle) context.graphicsLayer;
                        // Redirect the content drawing into the recording canvas, then restore the original state.
                        context.setDensity(scope);
                        context.setLayoutDirection(layoutDirection);
                        context.setCanvas(recordingScope);
                        context.setSize(size);
                        // graphicsLayer is cleared while recording and put back in the finally
                        // block.
                        context.graphicsLayer = null;
                        recordingScope.save();
                        float translateX;
                        float translateY;
                        try {
                            ((DrawTransform) drawContext.context.transform).translate(offsetX, offsetY);
                            try {
                                scope.drawContent();
                            } catch (Throwable e) {
                                ((DrawTransform) drawContext.context.transform).translate(-offsetX, -offsetY);
                                throw e;
                            }
                            DrawTransform transform = (DrawTransform) drawContext.context.transform;
                            // The negated offsets are kept for replaying the node below.
                            translateX = -offsetX;
                            translateY = -offsetY;
                            transform.translate(translateX, translateY);
                        } finally {
                            recordingScope.restore();
                            context.setDensity(previousDensity);
                            context.setLayoutDirection(previousDirection);
                            context.setCanvas(previousCanvas);
                            context.setSize(previousSize);
                            context.graphicsLayer = previousLayer;
                        }
                        // Recording must end before the node can be drawn.
                        getRenderNode().endRecording();
                        int saveCount = canvas.save();
                        // Replaying at the negated offsets cancels the shift made while recording,
                        // so content lands at its usual place; e.g. offsetX 60 draws the node at x
                        // -60.
                        canvas.translate(translateX, translateY);
                        canvas.drawRenderNode(getRenderNode());
                        canvas.restoreToCount(saveCount);
                    }
                    return;
                }
        }
    }
}
