/*
 * Holds several unrelated helpers in one class, chosen by the kind byte each constructor sets:
 * label drawing on a Canvas, QR segment lists with version fitting, emoji matching, per-thread
 * semaphores and values, startup component initialization, per-activity layout dispatch, a tree
 * applier with a node stack, and scoped values. Each role keeps its data in the untyped fields
 * store, state and owner. Methods cast those fields to the types their role's constructor put
 * there, so a method must only be called on an instance built for that role. getInstance shares
 * one lazily built Context-based instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import com.briroria.pixel.projector.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LocaleCache implements ReuseCallback, NodeApplier {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully constructed
     * object.
     */
    public static volatile LocaleCache instance;
    public static final Object LOCK = new Object();
    // Selects which of the merged roles this instance plays.
    public final byte kind;
    /**
     * The types held here depend on kind. owner is the only one that methods reassign, as the tree
     * applier's current node and as the main thread's value.
     */
    public Object owner;
    public Object store;
    public Object state;

    /**
     * Emoji role. state holds the controller whose own state is the trie root that
     * findEmojiMatches walks, and owner holds the glyph checker. Each code point array is scanned
     * at once with at most one match and replaceAll true, so no glyph check is made.
     */
    public LocaleCache(ProjectorSessionController controller, SpanFactory spanFactory, GlyphChecker glyphChecker, Set set) {
        this.kind = 6;
        this.store = spanFactory;
        this.state = controller;
        this.owner = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String text = new String(codePoints, 0, codePoints.length);
                TextMatchCallback callback = new TextMatchCallback(text, (byte) 2);
                findEmojiMatches(text, 0, text.length(), 1, true, callback);
            }
        }
    }

    /**
     * Kinds not named below get only a DefaultHolder in owner. Kind 14 backs the thread-value
     * methods and uses state as their lock. Kind 5 gives the three node sets that dispatchByPhase
     * fills and hasPendingItems checks.
     */
    public LocaleCache(byte kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = new DefaultHolder((byte) 29);
                return;
            case 17:
                this.store = new WeakHashMap<>();
                this.state = new WeakHashMap<>();
                this.owner = new WeakHashMap<>();
                return;
            case 14:
                this.store = new AtomicReference<>(ThreadMaps.EMPTY);
                this.state = new Object();
                return;
            case 7:
                this.store = new ListenerMap();
                return;
            case 5:
                this.store = new NodeSet((byte) 5);
                this.state = new NodeSet((byte) 5);
                this.owner = new NodeSet((byte) 5);
                return;
            case 15:
                this.store = new GrowableArray(8);
                return;
        }
    }

    /**
     * The default branch serves getInstance and the startup methods. owner keeps the application
     * context passed to each component's create, state collects discovered classes, and store
     * caches created results by class.
     */
    public LocaleCache(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = context.getApplicationContext();
                this.state = new HashSet<>();
                this.store = new HashMap<>();
                return;
            case 11:
                this.store = context;
                // drawLabel and the measuring methods reuse this Paint and RectF on every call.
                this.state = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.owner = new RectF();
                return;
        }
    }

    /**
     * QR role: turns the linked ModeEdge solution into segment nodes in store, then picks the
     * version kept in state.
     */
    public LocaleCache(QrEncoder encoder, QrVersion version, ModeEdge solution) {
        this.kind = 8;
        this.owner = encoder;
        ArrayList<ResultNode> nodes = new ArrayList<>();
        this.store = nodes;
        int length = 0;
        boolean containsEci = false;
        // Walks backward from the last edge, and inserting at index 0 leaves the list in text
        // order. Example: edge B (BYTE, 2 chars) whose previous is edge A (BYTE, 3 chars, no
        // previous, charset 0). B adds no node, then A closes one BYTE node of length 5.
        ModeEdge current = solution;
        while (current != null) {
            int charsetIndex = current.charsetIndex;
            length += current.characterLength;
            ModeEdge previous = current.previous;
            QrMode mode = current.mode;
            // A charset switch is a first BYTE edge with a non-zero charset, or an edge whose
            // charset differs from its predecessor's. The ECI node added for it lands in front of
            // the segment node just inserted.
            boolean charsetChanged = mode == QrMode.BYTE && previous == null && charsetIndex != 0
                    || previous != null && charsetIndex != previous.charsetIndex;
            if (charsetChanged) {
                containsEci = true;
            }
            if (previous == null || previous.mode != mode || charsetChanged) {
                nodes.add(0, new ResultNode(this, mode, current.fromPosition, charsetIndex, length));
                length = 0;
            }
            if (charsetChanged) {
                nodes.add(0, new ResultNode(this, QrMode.ECI, current.fromPosition, current.charsetIndex, 0));
            }
            current = previous;
        }
        boolean gs1 = encoder.gs1;
        int errorCorrectionLevel = encoder.errorCorrectionLevel;
        // In GS1 mode, a leading ECI is added when the list uses ECI but does not start with one.
        // The FNC1 marker then goes right after a leading ECI, or first of all.
        if (gs1) {
            ResultNode first = nodes.get(0);
            if (first != null && first.mode != QrMode.ECI && containsEci) {
                nodes.add(0, new ResultNode(this, QrMode.ECI, 0, 0, 0));
            }
            first = nodes.get(0);
            nodes.add(first.mode == QrMode.ECI ? 1 : 0, new ResultNode(this, QrMode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
        int number = version.number;
        int lowerBound = 1;
        int upperBound = 26;
        // Versions fall in the groups 1–9, 10–26 and 27–40. The search below never leaves the
        // starting version's group, so the width computed once from that version stays the one
        // used.
        int sizeGroup = IntEnums.ordinal(number <= 9 ? 1 : number <= 26 ? 2 : 3);
        if (sizeGroup != 0) {
            if (sizeGroup != 1) {
                lowerBound = 27;
                upperBound = 40;
            } else {
                lowerBound = 10;
            }
        } else {
            upperBound = 9;
        }
        int bits = computeWidth(version);
        // Grow to the first version that fits, then shrink while a smaller one still fits.
        for (; number < upperBound && !QrCapacity.willFit(bits, QrVersion.forNumber(number), errorCorrectionLevel); number++) {}
        for (; number > lowerBound && QrCapacity.willFit(bits, QrVersion.forNumber(number - 1), errorCorrectionLevel); number--) {}
        this.state = QrVersion.forNumber(number);
    }

    public LocaleCache(StateSource source) {
        this.kind = 10;
        this.store = new SlotTable(0);
        this.state = new SlotIndex();
        this.owner = new SourceBinding(this, source, (byte) 7);
    }

    /**
     * Semaphore role. store is the logger for interrupted waits, state is the name shown by
     * toString, and owner maps each waiting Thread to its Semaphore.
     */
    public LocaleCache(String name) {
        this.kind = 0;
        this.store = LoggerFactory.getLogger(LocaleCache.class);
        this.state = name;
        this.owner = new ConcurrentHashMap<>(50);
    }

    public LocaleCache(OptionsHolder holder) {
        this.kind = 4;
        this.owner = holder;
        this.store = new NodeSet(this, (byte) 3);
    }

    /**
     * Scoped-value role. owner starts as the initial value, and state links to the enclosing
     * scope, which isOutermost follows.
     */
    public LocaleCache(ScopedValue value, LocaleCache parent) {
        this.kind = 16;
        this.store = value;
        this.state = parent;
        this.owner = value.initialValue;
    }

    /**
     * Tree applier role. store stays the root, owner is the current node that the child operations
     * act on, and state is the stack of saved current nodes.
     */
    public LocaleCache(TreeNode root) {
        this.kind = 18;
        this.store = root;
        this.state = new ArrayList<>();
        this.owner = root;
    }

    /**
     * Layout role. state is the lock that guards owner, a weak map from each activity to the last
     * layout info dispatched for it.
     */
    public LocaleCache(LayoutTracker tracker) {
        this.kind = 13;
        this.store = tracker;
        this.state = new ReentrantLock();
        this.owner = new WeakHashMap<>();
    }

    public LocaleCache(Object store, Object state, Object owner, byte kind) {
        this.kind = kind;
        this.store = store;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Multiplies red, green and blue by factor, truncating each, and returns an opaque color.
     * Example: factor 0.5 on 0xFF8040 gives channels 127, 64 and 32.
     */
    public static int scaleColor(float factor, int color) {
        return Color.rgb((int) (((color >> 16) & 0xFF) * factor), (int) (((color >> 8) & 0xFF) * factor), (int) ((color & 0xFF) * factor));
    }

    /**
     * Needs a kind 11 instance, for its shared Paint and RectF. Draws an optional prefix, then an
     * optional legend swatch, then the legend text, or the label when there is no legend.
     * measureLabelWidth must keep the same advances.
     */
    public static final void drawLabel(LocaleCache cache, int color, Canvas canvas, ProjectorDisplay display, String label, LegendText legend, float textSize, float x, float top, String prefix) {
        Paint paint = (Paint) cache.state;
        RectF rect = (RectF) cache.owner;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        paint.setColor(color);
        float lineHeight = measureLineHeight(cache, textSize);
        // Centers the text box in the line. ascent is negative, so with lineHeight 22, ascent -16
        // and descent 4 the baseline is (22 + 16 - 4) / 2 = 17 below top.
        float baseline = (lineHeight - paint.getFontMetrics().ascent - paint.getFontMetrics().descent) / 2.0F + top;
        if (prefix.length() > 0) {
            canvas.drawText(prefix, x, baseline, paint);
        }
        paint.setTextSize(textSize);
        float cursor = (prefix.length() == 0 ? 0.0F : paint.measureText(prefix) + 0.45F * textSize) + x;
        if (legend != null) {
            // The swatch is a square 1.1 times textSize, centered vertically, with corner radius
            // 18 percent of its side. The text after it starts 1.5 times textSize further right.
            float swatchSize = 1.1F * textSize;
            float swatchTop = (lineHeight - swatchSize) / 2.0F + top;
            rect.set(cursor, swatchTop, cursor + swatchSize, swatchTop + swatchSize);
            int legendColor = legend.color;
            // The swatch fill uses the legend color scaled by the display's brightness. The
            // outline below goes back to the label color.
            paint.setColor(scaleColor(display.brightness, legendColor));
            float radius = swatchSize * 0.18F;
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(color);
            // The outline is 7 percent of textSize thick but never thinner than 1. Style returns
            // to FILL so that the final text is drawn filled.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1.0F, 0.07F * textSize));
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setStyle(fill);
            cursor += textSize * 1.5F;
        }
        canvas.drawText(legend != null ? legend.text : label, cursor, baseline, paint);
    }

    /**
     * Leaves the shared Paint at textSize. The result is the larger of 1.1 times textSize and the
     * font's descent minus ascent.
     */
    public static final float measureLineHeight(LocaleCache cache, float textSize) {
        Paint paint = (Paint) cache.state;
        paint.setTextSize(textSize);
        return Math.max(textSize * 1.1F, paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
    }

    /**
     * Mirrors drawLabel's advances without drawing. A prefix adds its width plus a gap of 0.45
     * times textSize, a swatch adds 1.5 times textSize, and then comes the width of the legend
     * text or the label.
     */
    public static final float measureLabelWidth(LocaleCache cache, String label, LegendText legend, float textSize, String prefix) {
        Paint paint = (Paint) cache.state;
        paint.setTextSize(textSize);
        float prefixWidth = prefix.length() == 0 ? 0.0F : 0.45F * textSize + paint.measureText(prefix);
        float swatchWidth = 0.0F;
        if (legend != null) {
            swatchWidth = textSize * 1.5F;
        }
        return paint.measureText(legend != null ? legend.text : label) + prefixWidth + swatchWidth;
    }

    /**
     * Double-checked locking. The unlocked read skips the lock once the instance is built, and the
     * second check stops two racing callers from both constructing. Kind 1 takes the Context
     * constructor's default branch.
     */
    public static LocaleCache getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocaleCache(context, (byte) 1);
                }
            }
        }
        return instance;
    }

    /**
     * Launches input under the key in state. The key is recorded as launched before onLaunch and
     * removed again if onLaunch throws, so a failed launch leaves no entry. An unregistered key
     * throws before anything is recorded.
     */
    public void launch(Cloneable input) {
        ResultRegistry registry = (ResultRegistry) this.store;
        LinkedHashMap requestCodes = registry.requestCodes;
        ArrayList launchedKeys = registry.launchedKeys;
        String key = (String) this.state;
        Object requestCode = requestCodes.get(key);
        ResultContract contract = (ResultContract) this.owner;
        if (requestCode == null) {
            StringBuilder message = new StringBuilder();
            message.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            message.append(contract);
            message.append(" and input ");
            message.append(input);
            message.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(message.toString());
        }
        int code = ((Number) requestCode).intValue();
        launchedKeys.add(key);
        try {
            registry.onLaunch(code, contract, input);
        } catch (Exception e) {
            launchedKeys.remove(key);
            throw e;
        }
    }

    /**
     * Compares and stores under the lock, and returns early when info equals the last value for
     * this activity, so listeners hear only changes. Listeners for this same activity are notified
     * after the lock is released.
     */
    public void dispatchActivityValue(Activity activity, LayoutInfo info) {
        WeakHashMap lastValues = (WeakHashMap) this.owner;
        activity.getClass();
        ReentrantLock lock = (ReentrantLock) this.state;
        lock.lock();
        try {
            if (info.equals((LayoutInfo) lastValues.get(activity))) {
                return;
            }
            lastValues.put(activity, info);
        } finally {
            lock.unlock();
        }
        Iterator iterator = ((ListenerRegistry) ((LayoutTracker) this.store).registry).items.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            ActivityListener listener = (ActivityListener) iterator.next();
            if (listener.activity.equals(activity)) {
                listener.lastInfo = info;
                listener.callback.accept(info);
            }
        }
    }

    /**
     * Walks the emoji trie one code point at a time, with matchStart marking where the current
     * candidate began. A found emoji is passed to callback unless replaceAll is false and
     * hasGlyphFor reports a glyph. Scanning stops at end, after maxMatches reports, or once
     * callback.handle returns false.
     */
    public Object findEmojiMatches(CharSequence sequence, int start, int end, int maxMatches, boolean replaceAll, MatchCallback callback) {
        VariationSelectorState matcher = new VariationSelectorState((EmojiTrieNode) ((ProjectorSessionController) this.state).state);
        int index = start;
        // The first code point is read before any bounds check, so start must be a valid index
        // into sequence.
        int codePoint = Character.codePointAt(sequence, index);
        int matchCount = 0;
        boolean keepGoing = true;
        scan:
        while (true) {
            int matchStart = index;
            while (index < end && matchCount < maxMatches && keepGoing) {
                EmojiTrieNode child = matcher.current.children.get(codePoint);
                // 1: no match, restart after matchStart; 2: keep walking; 3: emoji found
                int action;
                // Outside a walk (state not 2), a code point either starts a walk at depth 1 or is
                // skipped. During a walk, code point 65038 ends the candidate with no match, and
                // 65039 is consumed without moving in the trie.
                if (matcher.state != 2) {
                    if (child == null) {
                        matcher.reset();
                        action = 1;
                    } else {
                        matcher.state = 2;
                        matcher.current = child;
                        matcher.depth = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    matcher.current = child;
                    matcher.depth++;
                    action = 2;
                } else if (codePoint == 65038) {
                    matcher.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    // A walk that can go no further matches only if its node has metadata. A
                    // single code point also needs emoji presentation; longer sequences match
                    // outright.
                    EmojiTrieNode current = matcher.current;
                    if (current.metadata != null) {
                        if (matcher.depth == 1) {
                            if (!matcher.isEmojiPresentation()) {
                                matcher.reset();
                                action = 1;
                            } else {
                                matcher.pending = matcher.current;
                                matcher.reset();
                                action = 3;
                            }
                        } else {
                            matcher.pending = current;
                            matcher.reset();
                            action = 3;
                        }
                    } else {
                        matcher.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                matcher.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // After a match the scan restarts at index, the code point that ended the
                        // match, so that code point is tried as the next start. A match skipped
                        // because of a glyph does not count toward maxMatches.
                        if (!replaceAll && hasGlyphFor(sequence, matchStart, index, matcher.pending.metadata)) {
                            continue scan;
                        }
                        keepGoing = callback.handle(sequence, matchStart, index, matcher.pending.metadata);
                        matchCount++;
                        continue scan;
                    }
                    index = Character.charCount(codePoint) + index;
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index);
                    }
                    continue;
                }
                // No match: restart one code point after matchStart, so the failed candidate is
                // rescanned from its second code point.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart;
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index);
                }
                continue scan;
            }
            // A walk still open at end gets the same checks as one ended by a code point, so an
            // emoji at the very end is still reported.
            if (matcher.state == 2 && matcher.current.metadata != null && (matcher.depth > 1 || matcher.isEmojiPresentation()) && matchCount < maxMatches && keepGoing
                    && (replaceAll || !hasGlyphFor(sequence, matchStart, index, matcher.current.metadata))) {
                callback.handle(sequence, matchStart, index, matcher.current.metadata);
            }
            return callback.result();
        }
    }

    /**
     * The main thread's value lives in owner, with no lock. Other threads write under the lock on
     * state. An existing entry is overwritten in place; a new thread's entry comes from storing
     * withEntry's result in the AtomicReference, which getThreadValue reads without locking.
     */
    public void setThreadValue(Object value) {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThread.id) {
            this.owner = value;
            return;
        }
        synchronized (this.state) {
            ThreadMap map = (ThreadMap) ((AtomicReference) this.store).get();
            int index = map.indexOf(threadId);
            if (index >= 0) {
                map.values[index] = value;
                return;
            }
            ((AtomicReference) this.store).set(map.withEntry(threadId, value));
        }
    }

    public void setPrimaryOptions(PrimaryOptions options) {
        ((OptionsHolder) this.owner).options.primary = options;
    }

    public void setSecondaryOptions(SecondaryOptions options) {
        ((OptionsHolder) this.owner).options.secondary = options;
    }

    public void setTertiaryOptions(TertiaryOptions options) {
        ((OptionsHolder) this.owner).options.tertiary = options;
    }

    public void setTimestamp(long timestamp) {
        ((OptionsHolder) this.owner).options.timestamp = timestamp;
    }

    /**
     * Releases each waiting thread's semaphore and drops it from the map. Removing through the
     * ConcurrentHashMap view while iterating does not throw. A thread that waits again later gets
     * a fresh semaphore.
     */
    public void releaseAllSemaphores() {
        Collection semaphores = ((ConcurrentHashMap) this.owner).values();
        for (Semaphore semaphore : (Collection<Semaphore>) semaphores) {
            semaphore.release();
            semaphores.remove(semaphore);
        }
    }

    /**
     * Removes the function in owner from the list under the key in state. The list is written back
     * only while it still holds entries.
     */
    public void removeListener() {
        ListenerMap listeners = (ListenerMap) this.store;
        String key = (String) this.state;
        List list = (List) listeners.lookup(key);
        if (list != null) {
            list.remove((Function0) this.owner);
        }
        if ((list != null) && (!list.isEmpty())) {
            listeners.putList(key, list);
        }
    }

    /**
     * Each thread waits on its own fair semaphore, built with one permit and drained to zero, so
     * tryAcquire blocks until releaseAllSemaphores or the timeout. The tryAcquire result is
     * ignored and an interrupt is only logged, so the caller cannot tell a release from a timeout.
     */
    public void acquireWithTimeout(long timeoutMillis) {
        Thread thread = Thread.currentThread();
        ConcurrentHashMap semaphores = (ConcurrentHashMap) this.owner;
        if ((Semaphore) semaphores.get(thread) == null) {
            Semaphore semaphore = new Semaphore(1, true);
            semaphore.drainPermits();
            semaphores.putIfAbsent(thread, semaphore);
        }
        Semaphore semaphore = (Semaphore) semaphores.get(thread);
        try {
            semaphore.tryAcquire(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            ((Logger) this.store).debug("Exception ", e);
        }
    }

    @Override
    public void insertChild(int index, Object child) {
        ((TreeNode) this.owner).insertAt(index, (TreeNode) child);
    }

    /**
     * Saves the current node on the stack in state and makes value current. popValue restores it,
     * so the two calls must pair.
     */
    @Override
    public void pushValue(Object value) {
        ((ArrayList) this.state).add(this.owner);
        this.owner = value;
    }

    /**
     * Throws unless the node is attached. Then it re-adds or refreshes the host view, deactivates
     * the node state and, unless the node was deactivated, resets its chain. The node then gets a
     * fresh id, and the layout-node map, rect manager and autofill listener are updated.
     */
    @Override
    public void onReuse() {
        TreeNode node = (TreeNode) this.owner;
        NodeChain chain = node.nodes;
        if (!node.isAttached()) {
            Intrinsics.throwIllegalState("onReuse is only expected on attached node");
        }
        HostView hostView = node.hostView;
        if (hostView != null) {
            View content = hostView.content;
            if (content.getParent() != hostView) {
                hostView.addView(content);
            } else {
                hostView.updater.run();
            }
        }
        NodeState nodeState = node.nodeState;
        if (nodeState != null) {
            nodeState.setActive(false);
        }
        node.marked = false;
        if (node.deactivated) {
            node.deactivated = false;
        } else {
            // Three separate passes: every attached element is marked before any runs its reset,
            // and every reset runs before any finishes.
            ChainNode head = node.nodes.head;
            for (ChainNode element = head; element != null; element = element.child) {
                if (element.attached) {
                    element.markReset();
                }
            }
            for (ChainNode element = head; element != null; element = element.child) {
                if (element.attached) {
                    element.runReset();
                }
            }
            for (; head != null; head = head.child) {
                if (head.attached) {
                    head.finishReset();
                }
            }
        }
        // The rect manager hears of the removal while the node still has oldId, and of the
        // addition only after the new id is set. The host's map is rekeyed from oldId to the new
        // id.
        int oldId = node.nodeId;
        HostOwner host = node.host;
        if (host != null) {
            RectManager rectManager = host.getRectManager();
            if (rectManager != null) {
                rectManager.onRemoved(node);
            }
        }
        node.nodeId = NodeIds.counter.addAndGet(1);
        HostOwner currentHost = node.host;
        if (currentHost != null) {
            currentHost.getLayoutNodes().remove(oldId);
            currentHost.getLayoutNodes().put(node.nodeId, node);
        }
        for (ChainNode element = chain.tail; element != null; element = element.parent) {
            element.refreshCoordinates();
        }
        chain.refresh();
        if (chain.hasKind(8)) {
            node.onChainUpdated();
        }
        TreeNode.requestUpdate(node);
        HostOwner autofillHost = node.host;
        if (autofillHost != null && HostOwner.autofillSupported()) {
            AutofillFocusListener listener = autofillHost.autofillFocusListener;
            if (listener != null) {
                HostOwner view = listener.view;
                NodeSet owner = listener.owner;
                IdSet pendingExits = listener.pendingExits;
                // An old id still pending exit is reported as exited. If the config has the
                // autofill key, the new id is recorded and reported as entered.
                if (pendingExits.removeId(oldId)) {
                    owner.notifyNode(view, oldId, false);
                }
                NodeConfig config = node.config();
                if (config != null && config.entries.contains(PropertyKeys.autofillKey)) {
                    pendingExits.addId(node.nodeId);
                    owner.notifyNode(view, node.nodeId, true);
                }
            }
        }
        HostOwner rectHost = node.host;
        if (rectHost != null) {
            RectManager rectManager = rectHost.getRectManager();
            if (rectManager != null) {
                rectManager.onAdded(node);
            }
        }
    }

    @Override
    public void onChildDetached(int index, Object child) {
    }

    @Override
    public void flushLayout() {
        HostOwner host = ((TreeNode) this.store).host;
        if (host != null) {
            host.runPendingLayout();
        }
    }

    @Override
    public void moveNode(int from, int to, int count) {
        ((TreeNode) this.owner).move(from, to, count);
    }

    @Override
    public Object getValue() {
        return this.owner;
    }

    @Override
    public void removeChildren(int index, int count) {
        ((TreeNode) this.owner).removeAt(index, count);
    }

    @Override
    public void popValue() {
        ArrayList stack = (ArrayList) this.state;
        this.owner = stack.remove(stack.size() - 1);
    }

    /**
     * Ordinal 0 adds node to the first and third sets, and ordinal 1 to the second and third.
     * Ordinals 2 and 3 add an anchored node to the third set, otherwise to the first or the second
     * set. Any other ordinal throws.
     */
    public void dispatchByPhase(TreeNode node, UpdatePhase phase) {
        NodeSet firstSet = (NodeSet) this.store;
        NodeSet secondSet = (NodeSet) this.state;
        NodeSet thirdSet = (NodeSet) this.owner;
        int ordinal = phase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (node.anchor != null) {
                            thirdSet.add(node);
                            return;
                        }
                        secondSet.add(node);
                        return;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                if (node.anchor != null) {
                    thirdSet.add(node);
                    return;
                }
                firstSet.add(node);
                return;
            }
            secondSet.add(node);
            thirdSet.add(node);
            return;
        }
        firstSet.add(node);
        thirdSet.add(node);
    }

    /**
     * Empties the stack, makes the root current again and removes all of the root's children.
     */
    public void resetStack() {
        ((ArrayList) this.state).clear();
        this.owner = this.store;
        ((TreeNode) this.store).removeAll();
    }

    /**
     * Keeps metadata keys whose value equals the androidx_startup string and that load as
     * StartupComponent classes. It then initializes every class in the discovered set, including
     * ones found by earlier calls. A null bundle does nothing.
     */
    public void initializeFromMetadata(Bundle bundle) {
        HashSet discovered = (HashSet) this.state;
        String startupValue = ((Context) this.owner).getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet initializing = new HashSet<>();
            for (String key : bundle.keySet()) {
                if (startupValue.equals(bundle.getString(key, null))) {
                    Class component = Class.forName(key);
                    if (StartupComponent.class.isAssignableFrom(component)) {
                        discovered.add(component);
                    }
                }
            }
            for (Class component : (HashSet<Class>) discovered) {
                initializeComponent(component, initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Creates component once, after its dependencies, and caches the result in store. initializing
     * holds the classes on the current path. Example: A needs B and B needs A. Creating B asks for
     * A again, which is in initializing, so the call throws, and the enclosing calls wrap the
     * error in StartupException.
     */
    public Object initializeComponent(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) this.store;
        boolean tracing = Trace.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                StringBuilder message = new StringBuilder();
                message.append("Cannot initialize ");
                message.append(component.getName());
                message.append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    StartupComponent instance = (StartupComponent) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = instance.create((Context) this.owner);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Other threads read the current map without locking and get null when they have no entry.
     */
    public Object getThreadValue() {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThread.id) {
            return this.owner;
        }
        ThreadMap map = (ThreadMap) ((AtomicReference) this.store).get();
        int index = map.indexOf(threadId);
        if (index >= 0) {
            return map.values[index];
        }
        return null;
    }

    public PrimaryOptions getPrimaryOptions() {
        return ((OptionsHolder) this.owner).options.primary;
    }

    /**
     * Kind 8 lists its segment nodes joined by commas, kind 0 shows its name and each thread's
     * semaphore, and other kinds use the default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 8: {
                StringBuilder builder = new StringBuilder();
                ArrayList nodes = (ArrayList) this.store;
                int size = nodes.size();
                ResultNode previous = null;
                int index = 0;
                while (index < size) {
                    ResultNode node = (ResultNode) nodes.get(index);
                    index++;
                    if (previous != null) {
                        builder.append(",");
                    }
                    builder.append(node.toString());
                    previous = node;
                }
                return builder.toString();
            }
            case 0: {
                StringBuilder builder = new StringBuilder(1000);
                builder.append("Semaphore: ");
                builder.append((String) this.state);
                ConcurrentHashMap semaphores = (ConcurrentHashMap) this.owner;
                if (semaphores.isEmpty()) {
                    builder.append(" no semaphores.");
                } else {
                    builder.append(" semaphores:\n");
                    for (Map.Entry entry : (Set<Map.Entry>) semaphores.entrySet()) {
                        builder.append("\tThread: ");
                        builder.append(((Thread) entry.getKey()).getName());
                        builder.append(' ');
                        builder.append(entry.getValue());
                        builder.append('\n');
                    }
                }
                return builder.toString();
            }
        }
    }

    /**
     * Each segment costs 4 bits plus its count-field width plus data bits set by mode ordinal.
     * Ordinal 1 uses 10 bits per 3 characters, plus 4 or 7 bits for one or two left over. Ordinal
     * 2 uses 11 bits per pair, plus 6 for an odd character. Ordinal 4 uses 8 bits per byte.
     * Ordinal 5 adds 8 bits, and ordinal 6 uses 13 bits per character.
     */
    public int computeWidth(QrVersion version) {
        ArrayList nodes = (ArrayList) this.store;
        int size = nodes.size();
        int total = 0;
        int index = 0;
        while (index < size) {
            ResultNode node = (ResultNode) nodes.get(index);
            index++;
            int length = node.characterLength;
            QrMode mode = node.mode;
            int countBits = mode.characterCountBits(version);
            int bits = countBits + 4;
            int ordinal = mode.ordinal();
            int remainderBits = 4;
            if (ordinal != 1) {
                int oddBits = 6;
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                bits += length * 13;
                            }
                        } else {
                            bits = countBits + 12;
                        }
                    } else {
                        bits += node.byteLength() * 8;
                    }
                } else {
                    int pairBits = length / 2 * 11 + bits;
                    if (length % 2 != 1) {
                        oddBits = 0;
                    }
                    bits = pairBits + oddBits;
                }
            } else {
                // Example: 8 characters give 2 triples for 20 bits, plus 7 bits for the 2 left
                // over.
                int tripleBits = length / 3 * 10 + bits;
                int rest = length % 3;
                if (rest != 1) {
                    remainderBits = rest == 2 ? 7 : 0;
                }
                bits = tripleBits + remainderBits;
            }
            total += bits;
        }
        return total;
    }

    public long getTimestamp() {
        return ((OptionsHolder) this.owner).options.timestamp;
    }

    /**
     * The low two bits of flags cache the answer: 0 means unchecked, 1 no glyph, 2 glyph present,
     * and bit value 4 is kept. Only the first call tests the text with the checker's Paint. Later
     * calls with the same metadata return that answer for any text.
     */
    public boolean hasGlyphFor(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        if ((metadata.flags & 0x3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.owner;
            MetadataTable table = metadata.table();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            checker.getClass();
            ThreadLocal builders = GlyphChecker.builders;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);
            while (start < end) {
                builder.append(sequence.charAt(start));
                start += 1;
            }
            boolean hasGlyph = checker.paint.hasGlyph(builder.toString());
            int keptFlags = metadata.flags & 0x4;
            metadata.flags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (metadata.flags & 0x3) == 2;
    }

    public boolean hasPendingItems() {
        boolean pending;
        if (!(((NodeTree) ((NodeSet) this.store).items).isEmpty() && ((NodeTree) ((NodeSet) this.owner).items).isEmpty() && ((NodeTree) ((NodeSet) this.state).items).isEmpty())) {
            pending = true;
        } else {
            pending = false;
        }
        return pending;
    }

    /**
     * Returns true unless the observable's value is this scope's value and there is no parent, or
     * the parent is not itself outermost.
     */
    public boolean isOutermost() {
        if (((ObservableValue) this.store).getValue() == this.owner) {
            LocaleCache parent = (LocaleCache) this.state;
            if (parent == null || !parent.isOutermost()) {
                return false;
            }
        }
        return true;
    }
}
