/*
 * Runs a projector session and several helper roles in one type, each role reading the six Object
 * fields as its own types. In the session role, state holds the SessionState, store the persisted
 * ProjectorReceiverSaved, source the SecureStorage and cache a CalibrationState backup.
 * handleMessage routes each incoming ProjectorMessage to applySnapshot, applyControl, endSession
 * or createAction. Rejections go through fail(), and handleMessage turns the resulting
 * SessionError into an "error" reply. Lasting changes go through persist, which commits to
 * SharedPreferences before store is replaced, and state is only ever reassigned to new
 * SessionState copies. Other constructors reuse the fields for metadata indexing, back and pointer
 * dispatch, per-dimension animation specs and a keyed ViewModel map, so a method works only on an
 * instance whose fields hold the types it casts to.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.briroria.pixel.projector.R;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;

/**
 * The animation interfaces are served by getDurationNanos, getValueFromNanos, getVelocityFromNanos
 * and getEndVelocity. Each delegates every dimension to the spec list in source and writes the
 * result into an output vector cached in store, state or cache.
 */
public final class ProjectorSessionController implements VectorizedAnimation, FiniteVectorizedAnimation {
    /**
     * Typeface in the metadata role, calibration backup in the session role, pointer handler for
     * pointer dispatch, registered-input set for back handling, end-velocity vector for animation,
     * and lock object for the ViewModel map.
     */
    public Object cache;
    /**
     * Metadata table, SecureStorage for persist, LayoutCoords for pointer dispatch, FloatSpecs for
     * per-dimension animation, or a ContentHolder wrapping either a fling calculator or the
     * ViewModel map.
     */
    public Object source;
    /**
     * Root trie node, current SessionState, back-handler set, velocity vector for animation, or
     * default CreationExtras for the ViewModel map.
     */
    public Object state;
    /**
     * Per-entry char array, persisted ProjectorReceiverSaved, HandlerDispatcher, DispatchState,
     * value vector for animation, or the ViewModel factory.
     */
    public Object store;
    /**
     * Two more slots of the holder roles ProjectionView uses (offscreen blend target, legend
     * state); the legend role keeps its Context in layout, which legendAt reads.
     */
    public Object layout;
    public Object primary;

    /**
     * Keeps the typeface and table, creates the root trie node in state, sizes store from the
     * entry count, then fills store and inserts each entry into the root in index order.
     */
    public ProjectorSessionController(Typeface typeface, MetadataTable metadataList) {
        this.cache = typeface;
        this.source = metadataList;
        this.state = new EmojiTrieNode(1024);
        // An offset of 0 is treated as an absent field, so a table without this vector gives zero
        // entries, an empty store array and no loop iterations.
        int listOffset = metadataList.fieldOffset(6);
        int entryCount;
        if (listOffset != 0) {
            int vectorField = listOffset + metadataList.position;
            // The field holds a relative offset: the vector start is the field position plus the
            // int stored there, and the first int at that start is the element count.
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorField) + vectorField;
            entryCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        // Two chars per entry leave room for a surrogate pair, so any codepoint fits; for example,
        // 10 entries give a 20-char array with entry 3 at chars 6 and 7.
        store = new char[entryCount * 2];
        // The same slot is read again, so total equals entryCount and index * 2 stays inside store
        // for every entry.
        int countOffset = metadataList.fieldOffset(6);
        int total;
        if (countOffset != 0) {
            int vectorField = countOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorField) + vectorField;
            total = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            total = 0;
        }
        // every entry caches its first codepoint as chars and is indexed into the root node
        for (int index = 0; index < total; index++) {
            // Each entry is built from this controller and its index, so it can reach source
            // through the controller; its table is fetched separately for each field read below.
            EmojiMetadata entry = new EmojiMetadata(this, index);
            MetadataTable item = entry.table();
            int idOffset = item.fieldOffset(4);
            // When the field is absent the value written is 0. A value below the supplementary
            // range fills only the first of its two chars and leaves the second at its default.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) store, index * 2);
            MetadataTable lengthItem = entry.table();
            int codepointsOffset = lengthItem.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int vectorField = codepointsOffset + lengthItem.position;
                int vectorStart = ((ByteBuffer) lengthItem.buffer).getInt(vectorField) + vectorField;
                codepointsLength = ((ByteBuffer) lengthItem.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // A zero count is rejected before insertion, because the bound passed to put is the
            // count minus one; throwIllegalArgument raises, so the throw null is never reached.
            if (codepointsLength <= 0) {
                Intrinsics.throwIllegalArgument("invalid metadata codepoint length");
                throw null;
            }
            EmojiTrieNode root = (EmojiTrieNode) this.state;
            MetadataTable rangeItem = entry.table();
            int rangeOffset = rangeItem.fieldOffset(16);
            int rangeLength;
            if (rangeOffset != 0) {
                int vectorField = rangeOffset + rangeItem.position;
                int vectorStart = ((ByteBuffer) rangeItem.buffer).getInt(vectorField) + vectorField;
                rangeLength = ((ByteBuffer) rangeItem.buffer).getInt(vectorStart);
            } else {
                rangeLength = 0;
            }
            // The bounds are 0 and count minus one; for example, a 3-element vector passes 0 and
            // 2.
            root.put(entry, 0, rangeLength - 1);
        }
    }

    /**
     * In the back-handler role, state is a LinkedHashSet of handlers already seen, so a handler is
     * registered at most once per controller.
     */
    public static void registerHandler(ProjectorSessionController controller, BackHandler handler) {
        if (((LinkedHashSet) controller.state).add(handler)) {
            HandlerDispatcher dispatcher = (HandlerDispatcher) controller.store;
            if (handler.dispatcher == null) {
                // addFirst puts the newest handler at the head of the dispatcher list. The handler
                // then records this controller as its dispatcher before the enabled state is
                // recomputed.
                dispatcher.handlers.addFirst(handler);
                handler.dispatcher = controller;
                dispatcher.updateEnabled();
                return;
            }
            // A handler that already names a dispatcher raises IllegalStateException with the
            // handler in the message.
            Intrinsics.throwIllegalState("Handler '" + handler + "' is already registered with a dispatcher");
        }
    }

    /**
     * Builds the gridSizes key; for example, layoutKey "a4" with width 40 and height 30 gives
     * "a4:40x30".
     */
    public static String sizeKey(GridLayout pattern) {
        return pattern.layoutKey + ":" + pattern.width + "x" + pattern.height;
    }

    public static final LegendText legendAt(int index, ArrayList usages, ProjectorSessionController controller, int offset) {
        // A legend needs a non-negative index and at least two colour usages; otherwise null is
        // returned.
        if (index >= 0 && usages.size() >= 2) {
            // Adding the size before the modulo lets a small negative offset wrap around; for
            // example, 5 usages, index 0 and offset -1 give (5 - 1) % 5 = 4, the last usage.
            ItemEntry usage = (ItemEntry) usages.get((usages.size() + (index + offset)) % usages.size());
            Object[] args = new Object[2];
            PaletteColor color = usage.item;
            int argb = color.argb;
            Context context = (Context) controller.layout;
            args[0] = color.name;
            args[1] = usage.count;
            // The colour name and its usage count fill the two format arguments, and the usage's
            // ARGB value travels with the text.
            String string = context.getString(R.string.projection_legend_color, args);
            return new LegendText(string, argb);
        }
        return null;
    }

    public static void fail(String code) {
        // sneakyThrow lets the checked SessionError leave without a throws clause. Callers follow
        // fail with throw null only so the compiler sees the branch end.
        throw ProjectorSessionController.<RuntimeException>sneakyThrow(new SessionError(code));
    }

    /**
     * Chooses a grid size for the current pattern and view, then loads matching stored corners or
     * default corners into a fresh calibration. The display is paused afterwards. It returns
     * without change when there is no pattern, the view size is not positive, or the chosen key
     * already holds valid corners.
     */
    public static void refreshGrid(ProjectorSessionController controller, Integer requestedSize, boolean keepCorner, int defaults) {
        Integer preferredSize;
        // Bit 1 of defaults discards requestedSize and bit 2 forces keepCorner to false;
        // applySnapshot passes 1 and the calibration_grid control passes 2.
        if ((defaults & 1) != 0) {
            preferredSize = null;
        } else {
            preferredSize = requestedSize;
        }
        if ((defaults & 2) != 0) {
            keepCorner = false;
        }
        SessionState session = (SessionState) controller.state;
        CalibrationState calibration = session.calibration;
        ProjectorSnapshot snapshot = session.snapshot;
        // Without a pattern and a positive view width and height, no key can be formed, so the
        // method falls through and leaves everything as it is.
        if (snapshot != null) {
            GridLayout pattern = snapshot.pattern;
            if (pattern != null) {
                String layoutKey = pattern.layoutKey;
                int viewWidth = calibration.viewWidth;
                int viewHeight = calibration.viewHeight;
                if (viewWidth > 0 && viewHeight > 0) {
                    // Current keys start with "grid-v4:", and keys with the v3 and v2 prefixes are
                    // still read when searching stored sizes. Every key ends with the ":WxH" view
                    // suffix.
                    String prefix = "grid-v4:" + layoutKey + ":";
                    List legacyPrefixes = CollectionsKt.listOf(new String[]{"grid-v3:" + layoutKey + ":",
                            "grid-v2:" + layoutKey + ":"});
                    String suffix = ":" + viewWidth + "x" + viewHeight;
                    // Collects the grid size encoded in each stored calibration key for this
                    // layout and view, keeping only sizes 1 to 1024 whose corner list passes
                    // validCornersOrNull.
                    Iterable entries = ((ProjectorReceiverSaved) controller.store).calibrations.entrySet();
                    ArrayList storedSizes = new ArrayList<>();
                    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        List prefixes = CollectionsKt.plus(CollectionsKt.listOf(prefix), legacyPrefixes);
                        int count = prefixes.size();
                        int index = 0;
                        Object candidate;
                        // Tries the prefixes in order, v4 first, and stops at the first one the
                        // key starts with; candidate stays null when none matches.
                        do {
                            if (index >= count) {
                                candidate = null;
                                break;
                            }
                            candidate = prefixes.get(index);
                            index++;
                        } while (!StringsKt.startsWith(key, (String) candidate, false));
                        String matchedPrefix = (String) candidate;
                        // A key is skipped unless it has a known prefix and contains the view
                        // suffix somewhere.
                        if (matchedPrefix == null || !StringsKt.contains(key, suffix, false)) {
                            key = null;
                        }
                        Number size;
                        if (key != null) {
                            if (matchedPrefix == null) {
                                matchedPrefix = "";
                            }
                            // Parse example: "grid-v3:a4:52:1920x1080" with suffix ":1920x1080"
                            // loses "grid-v3:a4:", then the suffix, leaving "52". Anything after a
                            // further ':' is cut off before toIntOrNull.
                            if (key.startsWith(matchedPrefix)) {
                                key = key.substring(matchedPrefix.length());
                            }
                            if (StringsKt.endsWith(key, suffix, false)) {
                                key = key.substring(0, key.length() - suffix.length());
                            }
                            int separator = StringsKt.indexOf(key, ':', 0, false);
                            if (separator != -1) {
                                key = key.substring(0, separator);
                            }
                            size = StringsKt.toIntOrNull(key);
                        } else {
                            size = null;
                        }
                        if (size != null) {
                            int intValue = size.intValue();
                            // Sizes outside 1 to 1024 are dropped, as are keys whose stored
                            // corners fail validation.
                            if (1 > intValue || intValue >= 1025 || Validation.validCornersOrNull(value) == null) {
                                size = null;
                            }
                        } else {
                            size = null;
                        }
                        if (size != null) {
                            storedSizes.add(size);
                        }
                    }
                    // The last match in map iteration order wins, and save_calibration re-inserts
                    // the saved key at the end, so this tends to be the most recently saved size
                    // for the view.
                    Integer storedSize = (Integer) CollectionsKt.lastOrNull(storedSizes);
                    // Priority order: explicit request, current calibration size, the "physical:"
                    // size for the layout, the stored-key size, then the per-dimension size from
                    // sizeKey. Null entries are filtered out next.
                    Integer[] candidates = {preferredSize, calibration.gridSize,
                            (Integer) ((ProjectorReceiverSaved) controller.store).gridSizes.get("physical:" + layoutKey), storedSize,
                            (Integer) ((ProjectorReceiverSaved) controller.store).gridSizes.get(sizeKey(pattern))};
                    ArrayList present = new ArrayList<>();
                    for (int index = 0; index < 5; index++) {
                        Integer candidate = candidates[index];
                        if (candidate != null) {
                            present.add(candidate);
                        }
                    }
                    int count = present.size();
                    int index = 0;
                    Object found;
                    int intValue;
                    // Takes the first remaining candidate within 1 to 1024; found becomes null
                    // when none qualifies.
                    do {
                        if (index >= count) {
                            found = null;
                            break;
                        }
                        found = present.get(index);
                        index++;
                        intValue = ((Number) found).intValue();
                    } while (1 > intValue || intValue >= 1025);
                    Integer chosen = (Integer) found;
                    int gridSize;
                    if (chosen == null) {
                        // With no usable candidate, the first predefined size, in iteration order,
                        // that is at least the larger pattern side is taken, with the side counted
                        // as at least 1.
                        int largest = Math.max(pattern.width, Math.max(pattern.height, 1));
                        Iterator iterator = PatternPoints.SIZES.iterator();
                        Object option;
                        do {
                            if (!iterator.hasNext()) {
                                option = null;
                                break;
                            }
                            option = iterator.next();
                        } while (((Number) option).intValue() < largest);
                        Integer fitting = (Integer) option;
                        if (fitting != null) {
                            gridSize = fitting;
                        } else {
                            // no predefined size fits: round up to a multiple of 26
                            largest += 25;
                            // For example, a largest side of 60 gives (60 + 25) / 26 * 26 = 78,
                            // and 52 stays 52.
                            gridSize = largest / 26 * 26;
                        }
                    } else {
                        gridSize = chosen;
                    }
                    // Column and row counts come from the pattern combined with a calibration copy
                    // built with the chosen gridSize, so default corners match the new size.
                    GridDimensions dimensions = GridLayout.dimensionsFor(pattern,
                            CalibrationState.copy(calibration, null, 0, false, 0, 0, false, gridSize, 0.0F, false, 0, null, 7935));
                    // For example, layoutKey "a4", size 52 and view 1920x1080 give
                    // "grid-v4:a4:52:1920x1080".
                    String gridKey = new StringBuilder(prefix).append(gridSize).append(suffix).toString();
                    // The current calibration already uses this key and has valid corners, so
                    // nothing is reloaded and the display is not paused.
                    if (gridKey.equals(calibration.gridKey) && Validation.validCornersOrNull(calibration.corners) != null) {
                        return;
                    }
                    List stored = (List) ((ProjectorReceiverSaved) controller.store).calibrations.get(gridKey);
                    // Stored corners that fail validation are ignored as if absent, so the
                    // defaults below are used and calibration restarts.
                    if (stored == null || Validation.validCornersOrNull(stored) == null) {
                        stored = null;
                    }
                    List corners = stored == null
                            ? PatternPoints.getCornerRects(dimensions.columns, dimensions.rows, viewWidth, viewHeight)
                            : stored;
                    // Without stored corners the user must calibrate. keepCorner keeps calibration
                    // open and the active corner as they were, and otherwise calibration restarts
                    // at corner 0.
                    boolean calibrating = keepCorner || stored == null;
                    boolean calibrated = stored != null;
                    int activeCorner = keepCorner ? calibration.activeCorner : 0;
                    int width = calibration.viewWidth;
                    int height = calibration.viewHeight;
                    Number savedScale = (Float) ((ProjectorReceiverSaved) controller.store).cellFillScales.get(gridKey);
                    float fillScale = 1.0F;
                    // A saved fill scale is used only with stored corners and only within 0.4 to
                    // 1.0, then passed through clampFraction; otherwise the scale stays 1.0.
                    if (savedScale != null) {
                        float floatValue = savedScale.floatValue();
                        if (stored == null || !(0.4F <= floatValue) || !(floatValue <= 1.0F)) {
                            savedScale = null;
                        }
                        if (savedScale != null) {
                            fillScale = PatternPoints.clampFraction(savedScale.floatValue());
                        }
                    }
                    boolean moveAll = calibration.moveAll;
                    int stepPixels = calibration.stepPixels;
                    Double stepFraction = calibration.stepFraction;
                    CalibrationState updated = new CalibrationState(corners, activeCorner, calibrating, calibrated, gridKey,
                            width, height, gridSize, fillScale, moveAll, stepPixels, stepFraction, 128);
                    // When the corner is not kept, cache receives a copy of the new calibration,
                    // which becomes the state cancel_calibration restores.
                    if (!keepCorner) {
                        controller.cache = CalibrationState.copy(updated, null, 0, false, 0, 0, false, 0, 0.0F, false, 0, null, 8187);
                    }
                    SessionState current = (SessionState) controller.state;
                    // The new calibration replaces the old one and the display is paused, so
                    // projection stops while the grid may need recalibrating.
                    controller.state = SessionState.copy(current, null, null, 0L, ProjectorDisplay.copyWithPaused(current.display, true),
                            updated, null, false, 103);
                    return;
                }
            }
        }
    }

    /**
     * Builds a "status" reply echoing requestId with the session id, revision, display,
     * calibration, pending-action count and the device name from the saved store.
     */
    public ProjectorMessage statusMessage(String requestId) {
        SessionState session = (SessionState) this.state;
        String sessionId = session.sessionId;
        long revision = session.revision;
        ProjectorDisplay display = session.display;
        CalibrationState calibration = session.calibration;
        int pendingCount = session.pendingActions.size();
        String deviceName = ((ProjectorReceiverSaved) this.store).deviceName;
        return new ProjectorMessage("status", requestId, sessionId, revision, null, deviceName, null, null, display, calibration, null,
                0.0, 0.0, 0.0, null, pendingCount, null, 1610563398);
    }

    /**
     * In the pointer role, a cancel is forwarded to the handler only while a dispatch is active.
     * store is then set to NotDispatching; a missing coordinate object throws before that reset.
     */
    public void dispatchCancel(PointerBatch batch) {
        if ((DispatchState) store == DispatchState.Dispatching) {
            LayoutCoords coordinates = (LayoutCoords) this.source;
            if (coordinates == null) {
                Intrinsics.throwIllegalState("layoutCoordinates not set");
                return;
            }
            // Coordinates are converted from the local origin to root space so the handler sees
            // positions in the same frame as normal dispatch.
            PointerDispatch.dispatch(batch, coordinates.toRoot(0L), new PointerCallback((PointerInputHandler) cache, (byte) 16), true);
        }
        store = DispatchState.NotDispatching;
    }

    @Override
    public long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The overall duration is the longest of the per-dimension durations; for example, 200 ms
        // and 300 ms specs give 300 ms, and zero dimensions give 0.
        int size = initialValue.size();
        long duration = 0L;
        for (int index = 0; index < size; index++) {
            duration = Math.max(duration, ((FloatSpecs) source).get(index).getDurationNanos(initialValue.get(index),
                    targetValue.get(index), initialVelocity.get(index)));
        }
        return duration;
    }

    /**
     * Answers one message with a list of replies. SessionError codes become an "error" reply
     * carrying that code, and any other exception becomes "storage_failed". The current state is
     * only reassigned after each handler's checks pass.
     */
    public List handleMessage(ProjectorMessage message) {
        String sessionId = message.sessionId;
        String remoteAction = message.remoteAction;
        String control = message.action;
        String requestId = message.requestId;
        List result;
        try {
            // lets the checked SessionError raised through fail() be caught below
            if (false) {
                throw (SessionError) null;
            }
            String type = message.type;
            // switch on a null type throws NullPointerException, which the generic catch reports
            // as storage_failed.
            switch (type) {
                case "end":
                    // Ending is refused while actions wait for confirmation, so queued completions
                    // are not discarded.
                    if (!((SessionState) this.state).pendingActions.isEmpty()) {
                        fail("pending_actions");
                        throw null;
                    }
                    endSession();
                    return CollectionsKt.listOf(new ProjectorMessage("ended", message.requestId, null, 0L, null, null, null, null, null,
                            null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483638));
                case "ping":
                    return CollectionsKt.listOf(new ProjectorMessage("pong", message.requestId, null, 0L, null, null, null, null, null,
                            null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483638));
                case "leave": {
                    // A leave without a session id applies to the current session.
                    if (sessionId == null || sessionId.equals(((SessionState) this.state).sessionId)) {
                        SessionState session = (SessionState) this.state;
                        // If the display is not set to clear on workbench exit, the session is
                        // only marked closed. Otherwise it ends when nothing is pending; with
                        // pending actions it is paused, closed and persisted so those actions
                        // survive.
                        if (!session.display.clearOnWorkbenchExit) {
                            this.state = SessionState.copy(session, null, null, 0L, null, null, null, true, 63);
                        } else if (session.pendingActions.isEmpty()) {
                            endSession();
                        } else {
                            SessionState current = (SessionState) this.state;
                            SessionState closed = SessionState.copy(current, null, null, 0L,
                                    ProjectorDisplay.copyWithPaused(current.display, true), null, null, true, 55);
                            // Persisting first means a failed commit throws before state changes,
                            // leaving the session open.
                            persist(closed, (ProjectorReceiverSaved) store);
                            this.state = closed;
                        }
                    }
                    return CollectionsKt.listOf(statusMessage(requestId));
                }
                case "state":
                    return applySnapshot(message);
                case "snapshot":
                    return applySnapshot(message);
                case "control": {
                    // Only discard_pending and rename are accepted without a matching session id;
                    // every other control must name the current session.
                    if (!CollectionsKt.contains(CollectionsKt.listOf(new String[]{"discard_pending", "rename"}), control)
                            && (sessionId == null || !sessionId.equals(((SessionState) this.state).sessionId))) {
                        fail("invalid_session");
                        throw null;
                    }
                    // A remote press is turned into a local action and echoed as a "remote"
                    // message, instead of being applied through applyControl.
                    if (Intrinsics.areEqual(control, "remote")) {
                        ProjectorSnapshot snapshot = ((SessionState) this.state).currentSnapshot();
                        if (snapshot == null) {
                            fail("snapshot_required");
                            throw null;
                        }
                        Selection progress = snapshot.progress;
                        Selection reported = message.state;
                        if (reported == null) {
                            fail("stale_control");
                            throw null;
                        }
                        // The sender's view must match the current pattern id, selected colour and
                        // completed cells. The cells are compared as sets, so order and duplicates
                        // do not matter, and any difference is stale_control.
                        if (!Intrinsics.areEqual(reported.patternId, snapshot.pattern.id)
                                || !Intrinsics.areEqual(reported.selectedColorId, progress.selectedColorId)
                                || !CollectionsKt.toSet(reported.completed).equals(CollectionsKt.toSet(progress.completed))) {
                            fail("stale_control");
                            throw null;
                        }
                        if (!CollectionsKt.contains(CollectionsKt.listOf(new String[]{"previous", "next", "complete"}), remoteAction)) {
                            fail("unsupported_control");
                            throw null;
                        }
                        // The action gets a fresh random id and no colour or region, so it applies
                        // to the whole pattern. createAction returns null when the session is
                        // paused, uncalibrated, has a pending block, or the step is impossible.
                        SessionAction action = createAction(remoteAction, UUID.randomUUID().toString(), null, null, null);
                        if (action == null) {
                            fail("remote_unavailable");
                            throw null;
                        }
                        // Replies with the created action first, then a status built after the
                        // action was queued.
                        return CollectionsKt.listOf(new ProjectorMessage[]{new ProjectorMessage("remote", null, null, 0L, null, null, null, null, null,
                                null, null, 0.0, 0.0, 0.0, action, 0, null, 2013265918), statusMessage(requestId)});
                    }
                    // Every other control is checked and applied by applyControl, which throws on
                    // failure; status reflects the new state.
                    applyControl(message);
                    return CollectionsKt.listOf(statusMessage(requestId));
                }
                default:
                    break;
            }
            fail("unsupported_message");
            throw null;
        } catch (SessionError error) {
            result = CollectionsKt.listOf(new ProjectorMessage("error", message.requestId, null, 0L, null, null, null, null, null, null,
                    null, 0.0, 0.0, 0.0, null, 0, error.code, 1073741814));
        } catch (Exception exception) {
            result = CollectionsKt.listOf(new ProjectorMessage("error", message.requestId, null, 0L, null, null, null, null, null, null,
                    null, 0.0, 0.0, 0.0, null, 0, "storage_failed", 1073741814));
        }
        return result;
    }

    @Override
    public AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        // The velocity vector is created once from initialVelocity's shape and reused, so each
        // call overwrites the vector returned by the previous call.
        AnimVector velocity = (AnimVector) this.state;
        if (velocity == null) {
            velocity = initialVelocity.newInstance();
            this.state = velocity;
        }
        int size = velocity.size();
        int index = 0;
        AnimVector current;
        while (true) {
            current = (AnimVector) this.state;
            if (index >= size) {
                break;
            }
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            // Each dimension uses its own spec from source with the matching components of the
            // three input vectors.
            current.set(((FloatSpecs) source).get(index).getVelocityFromNanos(playTimeNanos, initialValue.get(index),
                    targetValue.get(index), initialVelocity.get(index)), index);
            index++;
        }
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        // The shared vector itself is returned, so a caller keeping values across frames must copy
        // them.
        return current;
    }

    @Override
    public AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        // Same pattern as the velocity method, but the reused output lives in store and takes its
        // shape from initialValue.
        AnimVector value = (AnimVector) this.store;
        if (value == null) {
            value = initialValue.newInstance();
            this.store = value;
        }
        int size = value.size();
        int index = 0;
        AnimVector current;
        while (true) {
            current = (AnimVector) this.store;
            if (index >= size) {
                break;
            }
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            current.set(((FloatSpecs) source).get(index).getValueFromNanos(playTimeNanos, initialValue.get(index),
                    targetValue.get(index), initialVelocity.get(index)), index);
            index++;
        }
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        return current;
    }

    /**
     * cache acts as the set of inputs already seen, so each input registers with the dispatcher
     * only once, here at priority -1.
     */
    public void addHandler(BackInput input) {
        if (((LinkedHashSet) cache).add(input)) {
            ((HandlerDispatcher) store).register(this, input, -1);
        }
    }

    @Override
    public AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The end-velocity output is reused from cache and is overwritten on every call, like the
        // other output vectors.
        AnimVector endVelocity = (AnimVector) this.cache;
        if (endVelocity == null) {
            endVelocity = initialVelocity.newInstance();
            this.cache = endVelocity;
        }
        int size = endVelocity.size();
        int index = 0;
        AnimVector current;
        while (true) {
            current = (AnimVector) this.cache;
            if (index >= size) {
                break;
            }
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
                throw null;
            }
            current.set(((FloatSpecs) source).get(index).getEndVelocity(initialValue.get(index), targetValue.get(index),
                    initialVelocity.get(index)), index);
            index++;
        }
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            throw null;
        }
        return current;
    }

    public void addHandlerWithPriority(PriorityBackInput input, int priority) {
        // Only priorities 0 and 1 are accepted; for example, 2 throws IllegalArgumentException
        // "Unsupported priority value: 2".
        if (priority != 1 && priority != 0) {
            String message = "Unsupported priority value: " + priority;
            throw new IllegalArgumentException(message.toString());
        }
        if (((LinkedHashSet) this.cache).add(input)) {
            ((HandlerDispatcher) store).register(this, input, priority);
        }
    }

    /**
     * Applies a "state" frame, which is a delta or full progress for the current pattern, or a
     * "snapshot" frame, which may switch session or pattern. It then reconciles pending actions
     * against the confirmed event ids and may persist or refresh the grid. It returns an ack with
     * the resulting revision plus a status.
     */
    public List applySnapshot(ProjectorMessage message) {
        String sessionId = message.sessionId;
        List actionIds = message.eventIds;
        long revision = message.revision;
        if (sessionId != null) {
            String session;
            // The session id must be non-blank and at most 256 characters; a 300-character id
            // falls through to invalid_session at the end.
            if (!StringsKt.isBlank(sessionId) && sessionId.length() <= 256) {
                session = sessionId;
            } else {
                session = null;
            }
            if (session != null) {
                ProjectorSnapshot snapshot;
                // A "state" frame carries only progress, so it must target the current session and
                // pattern.
                if (!Intrinsics.areEqual(message.type, "snapshot")) {
                    if (sessionId == null || !sessionId.equals(((SessionState) this.state).sessionId)) {
                        fail("invalid_session");
                        throw null;
                    }
                    SessionState current = (SessionState) this.state;
                    ProjectorSnapshot currentSnapshot = current.snapshot;
                    if (currentSnapshot == null) {
                        fail("snapshot_required");
                        throw null;
                    }
                    GridLayout currentPattern = currentSnapshot.pattern;
                    if (currentPattern == null) {
                        fail("snapshot_required");
                        throw null;
                    }
                    long currentRevision = current.revision;
                    // A frame that is not newer than the current revision is acknowledged with the
                    // current revision and ignored.
                    if (revision <= currentRevision) {
                        return CollectionsKt.listOf(new ProjectorMessage("ack", null, session, ((SessionState) this.state).revision, null,
                                null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483598));
                    }
                    ProjectorStateDelta delta = message.stateDelta;
                    Selection frameProgress = message.state;
                    // Exactly one of a delta or full progress must be present; both or neither is
                    // invalid_frame.
                    if (delta != null) {
                        if (frameProgress != null) {
                            fail("invalid_frame");
                            throw null;
                        }
                        // A delta applies only on the exact revision it was built from; for
                        // example, base 7 against current 8 is state_base_mismatch.
                        if (delta.baseRevision != currentRevision) {
                            fail("state_base_mismatch");
                            throw null;
                        }
                        try {
                            frameProgress = delta.applyTo(currentSnapshot.progress);
                        } catch (Exception exception) {
                            fail("invalid_frame");
                            throw null;
                        }
                    } else if (frameProgress == null) {
                        fail("invalid_frame");
                        throw null;
                    }
                    // The current pattern is reused, so a state frame never changes the pattern
                    // and the changed check below is false for it.
                    snapshot = new ProjectorSnapshot(currentPattern, frameProgress);
                } else {
                    // A full snapshot brings its own pattern, so it may start a new session or
                    // switch patterns.
                    snapshot = message.snapshot;
                    if (snapshot == null) {
                        fail("invalid_frame");
                        throw null;
                    }
                }
                Selection progress = snapshot.progress;
                GridLayout pattern = snapshot.pattern;
                // An invalid snapshot or a negative revision is rejected before any pending action
                // is touched.
                if (!snapshot.isValid() || revision < 0L) {
                    fail("invalid_frame");
                    throw null;
                }
                boolean changed;
                // A frame counts as changed when it names another session or another pattern id
                // than the stored snapshot.
                if (Intrinsics.areEqual(((SessionState) this.state).sessionId, session)) {
                    ProjectorSnapshot previous = ((SessionState) this.state).snapshot;
                    GridLayout previousPattern;
                    String previousId;
                    if (previous != null && (previousPattern = previous.pattern) != null) {
                        previousId = previousPattern.id;
                    } else {
                        previousId = null;
                    }
                    changed = !Intrinsics.areEqual(previousId, pattern.id);
                } else {
                    changed = true;
                }
                // Switching session or pattern while actions await confirmation would orphan them,
                // so it is refused.
                if (changed && !((SessionState) this.state).pendingActions.isEmpty()) {
                    fail("pending_actions");
                    throw null;
                }
                // An unchanged pattern with an older or equal revision is acknowledged without
                // applying anything.
                if (!changed && revision <= ((SessionState) this.state).revision) {
                    return CollectionsKt.listOf(new ProjectorMessage("ack", null, session, ((SessionState) this.state).revision, null,
                            null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483598));
                }
                Set completed = CollectionsKt.toSet(progress.completed);
                Iterable pending = ((SessionState) this.state).pendingActions;
                // Pending actions count as confirmed when the frame lists their id and they belong
                // to this session and pattern.
                ArrayList confirmed = new ArrayList<>();
                for (Object item : pending) {
                    SessionAction action = (SessionAction) item;
                    if (actionIds.contains(action.id) && Intrinsics.areEqual(action.sessionId, session)
                            && Intrinsics.areEqual(action.patternId, pattern.id)) {
                        confirmed.add(item);
                    }
                }
                // cell -> completed state expected from the confirmed actions
                LinkedHashMap expected = new LinkedHashMap<>();
                int size = confirmed.size();
                int index = 0;
                while (index < size) {
                    SessionAction action = (SessionAction) confirmed.get(index);
                    index++;
                    String kind = action.kind;
                    if (!Intrinsics.areEqual(kind, "complete") && !Intrinsics.areEqual(kind, "uncomplete")) {
                        continue;
                    }
                    Iterator iterator = action.cells.iterator();
                    while (iterator.hasNext()) {
                        // A later confirmed action overrides an earlier one for the same cell; for
                        // example, complete [3, 4] then uncomplete [4] expects 3 completed and 4
                        // not.
                        expected.put(((Number) iterator.next()).intValue(), Intrinsics.areEqual(kind, "complete"));
                    }
                }
                boolean applied;
                check: {
                    // applied is true only if every expected cell matches the completed set; an
                    // empty map counts as applied.
                    if (!expected.isEmpty()) {
                        for (Map.Entry entry : (Set<Map.Entry>) expected.entrySet()) {
                            int cell = ((Number) entry.getKey()).intValue();
                            boolean done = (Boolean) entry.getValue();
                            if (completed.contains(cell) == done) {
                                continue;
                            }
                            applied = false;
                            break check;
                        }
                    }
                    applied = true;
                }
                Iterable remaining = ((SessionState) this.state).pendingActions;
                ArrayList stillPending = new ArrayList<>();
                // Confirmed actions are dropped once the frame reflects them. Anything else stays
                // pending unless it is a block whose region has vanished.
                actions: for (Object item : remaining) {
                    SessionAction action = (SessionAction) item;
                    String id = action.id;
                    String region = action.region;
                    String kind = action.kind;
                    if (actionIds.contains(id) && Intrinsics.areEqual(action.sessionId, session)
                            && Intrinsics.areEqual(action.patternId, pattern.id)) {
                        boolean acknowledged;
                        // Completion actions are acknowledged when all expected cells match. A
                        // block is acknowledged when its region is active with its colour
                        // selected. Any other kind is acknowledged on confirmation alone.
                        switch (kind) {
                            case "uncomplete":
                            case "complete":
                                acknowledged = applied;
                                break;
                            case "block":
                                if (Intrinsics.areEqual(progress.activeBlockId, region)) {
                                    Integer selectedColor = progress.selectedColorId;
                                    int color = action.color;
                                    acknowledged = selectedColor != null && selectedColor == color;
                                } else {
                                    acknowledged = false;
                                }
                                break;
                            default:
                                acknowledged = true;
                                break;
                        }
                        if (acknowledged) {
                            continue;
                        }
                    }
                    // a block action stays only while its region still exists
                    if (Intrinsics.areEqual(kind, "block")) {
                        List regions = progress.blocks;
                        if (regions != null && regions.isEmpty()) {
                            continue;
                        }
                        Iterator iterator = regions.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                continue actions;
                            }
                        } while (!Intrinsics.areEqual(((ProjectorBlock) iterator.next()).id, region));
                    }
                    // Unconfirmed or unacknowledged actions are kept in their original order.
                    stillPending.add(item);
                }
                // The new snapshot, revision and remaining actions replace the old ones in one
                // copy, and the closed flag is passed as false.
                SessionState updated = SessionState.copy((SessionState) this.state, session, snapshot, message.revision, null,
                        null, stillPending, false, 24);
                save: {
                    // The store is written when it already holds pending actions, so the saved
                    // list can shrink or clear. It is also written when a completion action
                    // remains; otherwise no write happens.
                    if (((ProjectorReceiverSaved) store).pending.isEmpty()) {
                        if (!stillPending.isEmpty()) {
                            int count = stillPending.size();
                            int position = 0;
                            SessionAction action;
                            do {
                                if (position >= count) {
                                    break save;
                                }
                                Object item = stillPending.get(position);
                                position++;
                                action = (SessionAction) item;
                            } while (!CollectionsKt.listOf(new String[]{"complete", "uncomplete"}).contains(action.kind));
                            persist(updated, (ProjectorReceiverSaved) store);
                        }
                    } else {
                        persist(updated, (ProjectorReceiverSaved) store);
                    }
                }
                // The layout counts as the same only when width, height and layoutKey all match
                // the previous pattern.
                ProjectorSnapshot previous = ((SessionState) this.state).snapshot;
                GridLayout previousPattern;
                boolean sameLayout;
                if (previous != null && (previousPattern = previous.pattern) != null && previousPattern.width == pattern.width
                        && previousPattern.height == pattern.height
                        && Intrinsics.areEqual(previousPattern.layoutKey, pattern.layoutKey)) {
                    sameLayout = true;
                } else {
                    sameLayout = false;
                }
                // An ongoing calibration in the same session keeps its active corner through the
                // grid refresh.
                boolean keepCorner = Intrinsics.areEqual(((SessionState) this.state).sessionId, session)
                        && ((SessionState) this.state).calibration.calibrating;
                // State must be replaced before refreshGrid, because refreshGrid reads the pattern
                // from the current state.
                this.state = updated;
                if (!sameLayout) {
                    // Defaults bit 1 drops the requested size, so refreshGrid picks from stored
                    // and current sizes.
                    refreshGrid(this, null, keepCorner, 1);
                }
                // The ack carries the revision now in state, which is the frame's revision.
                return CollectionsKt.listOf(new ProjectorMessage[]{new ProjectorMessage("ack", null, session, ((SessionState) this.state).revision,
                        null, null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483598),
                        statusMessage(message.requestId)});
            }
        }
        // Reached when the session id is null, blank or longer than 256 characters.
        fail("invalid_session");
        throw null;
    }

    /**
     * Validates and applies one calibration, display, naming or queue control. Corner, nudge,
     * reset and scale share the geometry code after the switch; every other accepted control
     * finishes inside its case. Unknown or null actions fail with unsupported_control.
     */
    public void applyControl(ProjectorMessage message) {
        Boolean moveAll = message.moveWholeBoard;
        int corner = message.corner;
        CalibrationState calibration = ((SessionState) this.state).calibration;
        String control = message.action;
        double scale = message.scale;
        double dx = message.dx;
        Double stepFraction = message.moveStepPixelsExact;
        Integer stepPixels = message.moveStepPixels;
        double dy = message.dy;
        if (control != null) {
            // Geometry controls break out of the switch to the common corner-editing code; every
            // other case returns or fails.
            switch (control) {
                case "corner":
                case "nudge":
                case "reset":
                case "scale":
                    break;
                case "calibration_grid": {
                    // Changing the grid size is only possible during calibration with a snapshot,
                    // and the size must be 1 to 1024.
                    if (!calibration.calibrating) {
                        fail("calibration_required");
                        throw null;
                    }
                    if (((SessionState) this.state).snapshot == null) {
                        fail("snapshot_required");
                        throw null;
                    }
                    int gridSize = message.gridSize;
                    if (1 > gridSize || gridSize >= 1025) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    if (gridSize != calibration.gridSize) {
                        // refreshGrid is called with keepCorner false, which overwrites cache, so
                        // the backup from before calibration is put back for a later cancel.
                        CalibrationState backup = (CalibrationState) this.cache;
                        refreshGrid(this, gridSize, false, 2);
                        this.cache = backup;
                        SessionState session = (SessionState) this.state;
                        // refreshGrid resets the active corner to 0 and sets calibrating only when
                        // no corners are stored, so the follow-up copy passes the earlier corner
                        // and true to keep calibration open.
                        this.state = SessionState.copy(session, null, null, 0L, null,
                                CalibrationState.copy(session.calibration, null, calibration.activeCorner, true, 0, 0, false,
                                        0, 0.0F, false, 0, null, 8185),
                                null, false, 111);
                    }
                    return;
                }
                case "calibrate": {
                    // Calibration needs a snapshot and exactly four corners to edit.
                    if (((SessionState) this.state).snapshot == null || calibration.corners.size() != 4) {
                        fail("snapshot_required");
                        throw null;
                    }
                    // The current calibration is kept in cache so cancel_calibration can restore
                    // it.
                    this.cache = calibration;
                    SessionState session = (SessionState) this.state;
                    CalibrationState calibrating = CalibrationState.copy(calibration, null, 0, true, 0, 0, false, 0, 0.0F,
                            false, 0, null, 8185);
                    this.state = SessionState.copy(session, null, null, 0L,
                            ProjectorDisplay.copyWithPaused(((SessionState) this.state).display, true), calibrating, null, false, 103);
                    return;
                }
                case "save_calibration": {
                    boolean calibrating = calibration.calibrating;
                    int gridSize = calibration.gridSize;
                    List corners = calibration.corners;
                    String gridKey = calibration.gridKey;
                    // Saving requires an open calibration whose corners pass validation.
                    if (!calibrating || Validation.validCornersOrNull(corners) == null) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    SessionState session = (SessionState) this.state;
                    CalibrationState saved = CalibrationState.copy(calibration, null, 0, false, 0, 0, false, 0, 0.0F, false, 0,
                            null, 8179);
                    // The saved calibration resumes the display by clearing paused. State is
                    // assigned only after persist succeeds.
                    SessionState updated = SessionState.copy(session, null, null, 0L,
                            ProjectorDisplay.copyWithPaused(((SessionState) this.state).display, false), saved, null, false, 103);
                    ProjectorSnapshot snapshot = ((SessionState) this.state).snapshot;
                    if (snapshot != null) {
                        GridLayout pattern = snapshot.pattern;
                        if (pattern != null) {
                            String layoutKey = pattern.layoutKey;
                            Map storedCorners = ((ProjectorReceiverSaved) this.store).calibrations;
                            // Removing the key before adding it again moves it to the end of
                            // insertion order, which refreshGrid's last-match rule relies on.
                            LinkedHashMap withoutKey = new LinkedHashMap<>(storedCorners);
                            Map others = withoutKey;
                            others.remove(gridKey);
                            int size = others.size();
                            if (size != 0) {
                                if (size == 1) {
                                    Map.Entry entry = (Map.Entry) withoutKey.entrySet().iterator().next();
                                    others = Collections.singletonMap(entry.getKey(), entry.getValue());
                                }
                            } else {
                                others = MapsKt.emptyMap();
                            }
                            Map withCorners;
                            if (others.isEmpty()) {
                                withCorners = Collections.singletonMap(gridKey, corners);
                            } else {
                                LinkedHashMap copy = new LinkedHashMap<>(others);
                                copy.put(gridKey, corners);
                                withCorners = copy;
                            }
                            Iterable cornerEntries = CollectionsKt.toList((Iterable) withCorners.entrySet());
                            int cornerCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cornerEntries, 10));
                            LinkedHashMap cornersByKey = new LinkedHashMap<>(cornerCapacity < 16 ? 16 : cornerCapacity);
                            for (Map.Entry entry : (Iterable<Map.Entry>) cornerEntries) {
                                cornersByKey.put(entry.getKey(), entry.getValue());
                            }
                            ProjectorReceiverSaved savedState = (ProjectorReceiverSaved) this.store;
                            Map fillScales = savedState.cellFillScales;
                            Float fillScale = calibration.fillScale;
                            Map withScale;
                            if (fillScales.isEmpty()) {
                                withScale = Collections.singletonMap(gridKey, fillScale);
                            } else {
                                LinkedHashMap copy = new LinkedHashMap<>(fillScales);
                                copy.put(gridKey, fillScale);
                                withScale = copy;
                            }
                            // fill scales are kept only for grids that still have stored corners
                            AbstractMap keptScales = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) withScale.entrySet()) {
                                if (cornersByKey.containsKey((String) entry.getKey())) {
                                    keptScales.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // The layout's "physical:" entry is removed and re-added after the
                            // per-dimension entry, so both end up holding the new size.
                            Map gridSizes = ((ProjectorReceiverSaved) this.store).gridSizes;
                            String physicalKey = "physical:" + layoutKey;
                            LinkedHashMap withoutPhysical = new LinkedHashMap<>(gridSizes);
                            withoutPhysical.remove(physicalKey);
                            int remainingCount = withoutPhysical.size();
                            Map remainingSizes = MapsKt.emptyMap();
                            if (remainingCount != 0) {
                                if (remainingCount != 1) {
                                    remainingSizes = withoutPhysical;
                                } else {
                                    Map.Entry entry = (Map.Entry) withoutPhysical.entrySet().iterator().next();
                                    remainingSizes = Collections.singletonMap(entry.getKey(), entry.getValue());
                                }
                            }
                            // For example, layoutKey "a4", 40x30 and size 52 store "a4:40x30" = 52
                            // and "physical:a4" = 52.
                            String sizeEntryKey = sizeKey(pattern);
                            Integer sizeValue = gridSize;
                            Map withSize;
                            if (remainingSizes.isEmpty()) {
                                withSize = Collections.singletonMap(sizeEntryKey, sizeValue);
                            } else {
                                LinkedHashMap copy = new LinkedHashMap<>(remainingSizes);
                                copy.put(sizeEntryKey, sizeValue);
                                withSize = copy;
                            }
                            String physicalEntryKey = "physical:" + layoutKey;
                            Integer physicalValue = gridSize;
                            Map withPhysical;
                            if (withSize.isEmpty()) {
                                withPhysical = Collections.singletonMap(physicalEntryKey, physicalValue);
                            } else {
                                LinkedHashMap copy = new LinkedHashMap<>(withSize);
                                copy.put(physicalEntryKey, physicalValue);
                                withPhysical = copy;
                            }
                            Iterable sizeEntries = CollectionsKt.toList((Iterable) withPhysical.entrySet());
                            int sizeCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sizeEntries, 10));
                            LinkedHashMap sizesByKey = new LinkedHashMap<>(sizeCapacity >= 16 ? sizeCapacity : 16);
                            for (Map.Entry entry : (Iterable<Map.Entry>) sizeEntries) {
                                sizesByKey.put(entry.getKey(), entry.getValue());
                            }
                            // The new corners, sizes and fill scales are written in one persist; a
                            // failed commit throws before state changes.
                            persist(updated, ProjectorReceiverSaved.copy(savedState, null, cornersByKey, sizesByKey, null, null, null, null,
                                    keptScales, 121));
                            this.state = updated;
                            return;
                        }
                    }
                    fail("snapshot_required");
                    throw null;
                }
                case "rename": {
                    String name = message.deviceName;
                    if (name != null) {
                        // A name that sanitize rejects, or a missing one, fails as invalid_name.
                        // The saved device name changes, but the session state is passed through
                        // unchanged.
                        String cleaned = Names.sanitize(name);
                        if (cleaned != null) {
                            persist((SessionState) this.state,
                                    ProjectorReceiverSaved.copy((ProjectorReceiverSaved) this.store, null, null, null, null, null, null, cleaned, null, 191));
                            return;
                        }
                    }
                    fail("invalid_name");
                    throw null;
                }
                case "calibration_confirm": {
                    if (!calibration.calibrating) {
                        fail("calibration_required");
                        throw null;
                    }
                    // confirming steps through the four corners, then saves
                    int activeCorner;
                    ProjectorMessage next;
                    // Without move-all, confirming advances the active corner, for example 1 to 2.
                    // At corner 3, or in move-all mode, it re-dispatches as save_calibration.
                    if (!calibration.moveAll && (activeCorner = calibration.activeCorner) != 3) {
                        next = ProjectorMessage.copy(message, null, null, null, null, "corner", activeCorner + 1, 0.0, 0.0, null,
                                2146893823);
                    } else {
                        next = ProjectorMessage.copy(message, null, null, null, null, "save_calibration", 0, 0.0, 0.0, null,
                                2147418111);
                    }
                    // The re-dispatched message goes through the full checks of its own case.
                    applyControl(next);
                    return;
                }
                case "cell_fill_scale": {
                    // A fill scale needs an open or completed calibration.
                    if (!calibration.calibrating && !calibration.calibrated) {
                        fail("calibration_required");
                        throw null;
                    }
                    // Infinity and NaN are rejected by the negated comparisons, and the value must
                    // lie in 0.4 to 1.0.
                    if (!(Math.abs(scale) <= Double.MAX_VALUE) || !(0.4 <= scale) || !(scale <= 1.0)) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    float rounded = PatternPoints.clampFraction((float) scale);
                    // A value equal to the current scale after clampFraction is accepted with no
                    // state change and no write.
                    if (rounded == calibration.fillScale) {
                        return;
                    }
                    SessionState updated = SessionState.copy((SessionState) this.state, null, null, 0L, null,
                            CalibrationState.copy(calibration, null, 0, false, 0, 0, false, 0, rounded, false, 0, null, 7679),
                            null, false, 111);
                    // Outside calibration the scale is persisted at once under the current grid
                    // key; during calibration it is stored later by save_calibration.
                    if (!calibration.calibrating) {
                        ProjectorReceiverSaved saved = (ProjectorReceiverSaved) this.store;
                        Map fillScales = saved.cellFillScales;
                        String gridKey = calibration.gridKey;
                        Float value = rounded;
                        Map withScale;
                        if (fillScales.isEmpty()) {
                            withScale = Collections.singletonMap(gridKey, value);
                        } else {
                            AbstractMap copy = new LinkedHashMap<>(fillScales);
                            copy.put(gridKey, value);
                            withScale = copy;
                        }
                        persist(updated, ProjectorReceiverSaved.copy(saved, null, null, null, null, null, null, null, withScale, 127));
                    }
                    this.state = updated;
                    return;
                }
                case "calibration_controls": {
                    SessionState session = (SessionState) this.state;
                    Boolean showControls = message.controlsVisible;
                    // controlsVisible must be present; this control works whether or not
                    // calibration is open.
                    if (showControls == null) {
                        fail("invalid_control");
                        throw null;
                    }
                    this.state = SessionState.copy(session, null, null, 0L, null,
                            CalibrationState.copy(calibration, null, 0, false, 0, 0, showControls, 0, 0.0F, false, 0, null,
                                    8063),
                            null, false, 111);
                    return;
                }
                case "cancel_calibration": {
                    if (!calibration.calibrating) {
                        fail("calibration_required");
                        throw null;
                    }
                    SessionState session = (SessionState) this.state;
                    // Restores the calibration kept in cache and keeps the display paused.
                    CalibrationState restored = CalibrationState.copy((CalibrationState) this.cache, null, 0, false, 0, 0,
                            false, 0, 0.0F, false, 0, null, 8187);
                    this.state = SessionState.copy(session, null, null, 0L,
                            ProjectorDisplay.copyWithPaused(((SessionState) this.state).display, true), restored, null, false, 103);
                    return;
                }
                case "calibration_movement": {
                    if (!calibration.calibrating) {
                        fail("calibration_required");
                        throw null;
                    }
                    // At least one of move-all, whole-pixel step or exact step must be given, and
                    // a pixel step must be positive.
                    if (moveAll == null && stepPixels == null && stepFraction == null) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    if (stepPixels != null && stepPixels <= 0) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    if (stepFraction != null) {
                        double fraction = stepFraction;
                        // The exact step must be finite, positive and no larger than
                        // Integer.MAX_VALUE, so it fits the int conversion below.
                        if (!(Math.abs(fraction) <= Double.MAX_VALUE) || !(fraction > 0.0) || !(fraction <= Integer.MAX_VALUE)) {
                            fail("invalid_calibration");
                            throw null;
                        }
                    }
                    SessionState session = (SessionState) this.state;
                    // Each setting the message omits keeps its current value.
                    boolean linked = moveAll != null ? moveAll : calibration.moveAll;
                    int step;
                    if (stepPixels != null) {
                        step = stepPixels;
                    } else {
                        Integer fromFraction;
                        if (stepFraction != null) {
                            // The exact step is truncated with a minimum of 1; for example, 0.4
                            // gives 1 and 2.7 gives 2.
                            int whole = (int) stepFraction.doubleValue();
                            fromFraction = whole >= 1 ? whole : 1;
                        } else {
                            fromFraction = null;
                        }
                        step = fromFraction != null ? fromFraction : calibration.stepPixels;
                    }
                    // Without a new exact step the old one is kept, unless a whole-pixel step was
                    // given, which clears it.
                    if (stepFraction == null) {
                        stepFraction = calibration.stepFraction;
                        if (stepPixels != null) {
                            stepFraction = null;
                        }
                    }
                    this.state = SessionState.copy(session, null, null, 0L, null,
                            CalibrationState.copy(calibration, null, 0, false, 0, 0, false, 0, 0.0F, linked, step,
                                    stepFraction, 1023),
                            null, false, 111);
                    return;
                }
                case "calibration_nudge": {
                    if (!calibration.calibrating) {
                        fail("calibration_required");
                        throw null;
                    }
                    // exactly one axis has to move, by at most four steps
                    if (!(Math.abs(dx) <= Double.MAX_VALUE) || !(Math.abs(dy) <= Double.MAX_VALUE) || !(-4.0 <= dx)
                            || !(dx <= 4.0) || !(-4.0 <= dy) || !(dy <= 4.0) || (dx == 0.0) == (dy == 0.0)) {
                        fail("invalid_calibration");
                        throw null;
                    }
                    // Re-dispatches as a nudge of all corners in move-all mode or of the active
                    // corner otherwise, scaled by stepSize(); for example, dx 2 with step size 5
                    // becomes 10.
                    applyControl(ProjectorMessage.copy(message, null, null, null, null, "nudge",
                            calibration.moveAll ? -1 : calibration.activeCorner, calibration.stepSize() * dx,
                            calibration.stepSize() * dy, null, 2140602367));
                    return;
                }
                case "discard_pending": {
                    // Clears all pending actions, including ones waiting for confirmation, and
                    // persists the empty list.
                    SessionState updated = SessionState.copy((SessionState) this.state, null, null, 0L, null, null,
                            EmptyList.INSTANCE, false, 95);
                    persist(updated, (ProjectorReceiverSaved) this.store);
                    this.state = updated;
                    return;
                }
                case "display": {
                    ProjectorDisplay display = message.display;
                    if (display != null) {
                        // A missing or invalid display fails with invalid_display.
                        if (!display.isValid()) {
                            display = null;
                        }
                        if (display != null) {
                            // Unpausing needs a saved calibration that is not being edited.
                            if (!display.paused && (!calibration.calibrated || calibration.calibrating)) {
                                fail("calibration_required");
                                throw null;
                            }
                            SessionState updated = SessionState.copy((SessionState) this.state, null, null, 0L, display, null,
                                    null, false, 119);
                            persist(updated, (ProjectorReceiverSaved) this.store);
                            this.state = updated;
                            return;
                        }
                    }
                    fail("invalid_display");
                    throw null;
                }
                default:
                    fail("unsupported_control");
                    throw null;
            }
            // Corner editing needs an open calibration and a corner from -1 to 3, where -1 means
            // all corners.
            boolean calibrating = calibration.calibrating;
            int viewHeight = calibration.viewHeight;
            int viewWidth = calibration.viewWidth;
            List corners = calibration.corners;
            if (!calibrating) {
                fail("calibration_required");
                throw null;
            }
            if (-1 > corner || corner >= 4) {
                fail("invalid_calibration");
                throw null;
            }
            ProjectorSnapshot snapshot = ((SessionState) this.state).snapshot;
            if (snapshot != null) {
                GridLayout pattern = snapshot.pattern;
                if (pattern != null) {
                    // "corner" only selects a corner and leaves positions unchanged.
                    if (!Intrinsics.areEqual(control, "corner")) {
                        if (Intrinsics.areEqual(control, "reset")) {
                            GridDimensions dimensions = GridLayout.dimensionsFor(pattern, calibration);
                            // Reset goes back to the default corner rectangles for the pattern's
                            // current grid dimensions.
                            corners = PatternPoints.getCornerRects(dimensions.columns, dimensions.rows, viewWidth, viewHeight);
                        } else {
                            // -1 moves all corners (scaling always does)
                            int target;
                            if (Intrinsics.areEqual(control, "scale")) {
                                target = -1;
                            } else {
                                target = corner;
                            }
                            // Pixel offsets become fractions of the view, with each side counted
                            // as at least 1; for example, dx 10 on a 1000-pixel width gives 0.01.
                            double offsetX = dx / (viewWidth < 1 ? 1 : viewWidth);
                            double offsetY = dy / (viewHeight >= 1 ? viewHeight : 1);
                            // Only the scale control scales, so nudges use 1.0 and only translate.
                            if (!Intrinsics.areEqual(control, "scale")) {
                                scale = 1.0;
                            }
                            // The edit needs four corners, a valid target and finite offsets, and
                            // the scale must lie in 0.5 to 2.0.
                            if (corners.size() == 4 && -1 <= target && target < 4 && Math.abs(offsetX) <= Double.MAX_VALUE
                                    && Math.abs(offsetY) <= Double.MAX_VALUE && 0.5 <= scale && scale <= 2.0) {
                                Iterator iterator = corners.iterator();
                                double sumX = 0.0;
                                while (iterator.hasNext()) {
                                    sumX += ((Corner) iterator.next()).x;
                                }
                                // The centre is the mean of the four corners, and scaling happens
                                // about that point.
                                double centerX = sumX / 4.0;
                                Iterator iterator1 = corners.iterator();
                                double sumY = 0.0;
                                while (iterator1.hasNext()) {
                                    sumY += ((Corner) iterator1.next()).y;
                                }
                                double centerY = sumY / 4.0;
                                ArrayList moved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                                Iterator iterator2 = corners.iterator();
                                int index = 0;
                                while (iterator2.hasNext()) {
                                    Object item = iterator2.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    Corner point = (Corner) item;
                                    // Each moved corner gets new = (p - centre) * scale + centre +
                                    // offset; for example, x 0.2, centre 0.5, scale 1.1 and no
                                    // offset give 0.17.
                                    if (target < 0 || index == target) {
                                        point = new Corner((point.x - centerX) * scale + centerX + offsetX,
                                                (point.y - centerY) * scale + centerY + offsetY);
                                    }
                                    moved.add(point);
                                    index = nextIndex;
                                }
                                // If the moved corners fail validation the edit is rejected as
                                // invalid_calibration.
                                if (Validation.validCornersOrNull(moved) != null) {
                                    corners = moved;
                                } else {
                                    corners = null;
                                }
                            } else {
                                corners = null;
                            }
                            if (corners == null) {
                                fail("invalid_calibration");
                                throw null;
                            }
                        }
                    }
                    SessionState session = (SessionState) this.state;
                    // Reset returns the fill scale to 1.0. Selecting a corner turns move-all off,
                    // and a non-negative corner becomes the active one.
                    float fillScale = Intrinsics.areEqual(control, "reset") ? 1.0F : calibration.fillScale;
                    boolean linked = Intrinsics.areEqual(control, "corner") ? false : calibration.moveAll;
                    Integer selected = null;
                    if (corner >= 0) {
                        selected = corner;
                    }
                    this.state = SessionState.copy(session, null, null, 0L, null,
                            CalibrationState.copy(calibration, corners, selected != null ? selected : calibration.activeCorner,
                                    false, 0, 0, false, 0, fillScale, linked, 0, null, 6652),
                            null, false, 111);
                    return;
                }
            }
            fail("snapshot_required");
            throw null;
        }
        fail("unsupported_control");
        throw null;
    }

    /**
     * Removes block actions from the pending list in memory only; nothing is persisted.
     */
    public void dropBlockActions() {
        SessionState session = (SessionState) this.state;
        Iterable pending = session.pendingActions;
        ArrayList kept = new ArrayList<>();
        for (Object item : pending) {
            if (!Intrinsics.areEqual(((SessionAction) item).kind, "block")) {
                kept.add(item);
            }
        }
        this.state = SessionState.copy(session, null, null, 0L, null, null, kept, false, 95);
    }

    /**
     * Starts a back gesture only when the dispatcher is idle, recording the highest matching
     * handler, the input and gesture state -1.
     */
    public void dispatchBackStarted(BackInput input, BackEventInfo event) {
        HandlerDispatcher dispatcher = (HandlerDispatcher) this.store;
        if (dispatcher.gestureState == 0) {
            BackHandler handler = dispatcher.findHandler(-1);
            dispatcher.activeHandler = handler;
            dispatcher.gestureState = -1;
            dispatcher.activeInput = input;
            // With a null event the gesture is still marked started, but no handler is notified
            // and no event is sent.
            if (event != null) {
                if (handler != null) {
                    handler.start(event);
                }
                dispatcher.events.send(null, new BackStartedEvent(event));
            }
        }
    }

    /**
     * Sends a pointer batch to the handler through root-space coordinates. Optionally consumes its
     * changes while dispatch is active and controls propagation.
     */
    public void dispatchPointerEvent(PointerBatch batch, boolean consume) {
        PointerInputHandler handler = (PointerInputHandler) this.cache;
        List changes = batch.changes;
        int size = changes.size();
        for (int index = 0; index < size; index++) {
            // If any change is already consumed, the batch is treated as a cancel and not
            // dispatched normally.
            if (((PointerSample) changes.get(index)).isConsumed()) {
                dispatchCancel(batch);
                return;
            }
        }
        LayoutCoords coordinates = (LayoutCoords) this.source;
        if (coordinates != null) {
            PointerDispatch.dispatch(batch, coordinates.toRoot(0L), new DispatchCallback(this, handler, (byte) 4), false);
            // The callback may have set store to Dispatching; only then are the changes consumed
            // and propagation adjusted.
            if ((DispatchState) store == DispatchState.Dispatching) {
                if (consume) {
                    int count = changes.size();
                    for (int index = 0; index < count; index++) {
                        ((PointerSample) changes.get(index)).consume();
                    }
                }
                EventCoordinator coordinator = batch.coordinator;
                if (coordinator != null) {
                    // Propagation continues only when the handler does not intercept out-of-bounds
                    // events.
                    coordinator.propagate = !handler.interceptOutOfBounds;
                }
            }
            return;
        }
        Intrinsics.throwIllegalState("layoutCoordinates not set");
    }

    /**
     * Appends an action to the pending queue, or returns null when the queue already holds 100
     * actions after a trailing selection is replaced.
     */
    public SessionAction enqueueAction(SessionAction action) {
        String kind = action.kind;
        List actions;
        if (Intrinsics.areEqual(kind, "select")) {
            // a new selection replaces a selection that is still pending
            SessionAction last = CollectionsKt.lastOrNull(((SessionState) state).pendingActions);
            if (Intrinsics.areEqual(last != null ? last.kind : null, "select")) {
                List pending = ((SessionState) state).pendingActions;
                int keep = pending.size() - 1;
                // For example, pending [complete, select] plus a new select gives [complete, new
                // select].
                actions = CollectionsKt.take(pending, keep < 0 ? 0 : keep);
            } else {
                actions = ((SessionState) state).pendingActions;
            }
        } else {
            actions = ((SessionState) state).pendingActions;
        }
        // The limit is checked after trimming, so a replacing select still fits when the queue is
        // at 100.
        if (actions.size() >= 100) {
            return null;
        }
        SessionState updated = SessionState.copy((SessionState) state, null, null, 0L, null, null,
                CollectionsKt.plus(actions, action), false, 95);
        // Selections are not persisted, and persist would drop only block actions; every other
        // kind is written before state changes.
        if (!Intrinsics.areEqual(kind, "select")) {
            persist(updated, (ProjectorReceiverSaved) store);
        }
        state = updated;
        return action;
    }

    /**
     * Computes each dimension's decay velocity from a fling curve derived from its start velocity.
     */
    public AnimVector getDecayVelocity(long playTimeNanos, AnimVector initialValue, AnimVector initialVelocity) {
        AnimVector velocity = (AnimVector) this.state;
        if (velocity == null) {
            velocity = initialValue.newInstance();
            this.state = velocity;
        }
        int size = velocity.size();
        int index = 0;
        AnimVector current;
        while (true) {
            current = (AnimVector) this.state;
            if (index >= size) {
                break;
            }
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            ContentHolder holder = (ContentHolder) this.source;
            float startVelocity = initialVelocity.get(index);
            long playTimeMillis = playTimeNanos / 1000000L;
            FlingInfo fling = ((FlingCalculator) holder.content).flingInfo(startVelocity);
            long duration = fling.durationMillis;
            // Elapsed time is a fraction of the fling duration, with 1.0 used when the duration is
            // not positive.
            float coefficient = SplineTable.sample(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
            // Velocity is sign times coefficient times distance over duration in milliseconds,
            // times 1000 for per-second units; for example, 0.5 * 500 / 250 * 1000 = 1000.
            current.set(Math.signum(fling.initialVelocity) * coefficient * fling.distance / duration * 1000.0F, index);
            index++;
        }
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return current;
    }

    /**
     * Returns the model stored under key when it is an instance of the requested class, or creates
     * and stores a new one. All of this happens under the lock held in cache.
     */
    public ViewModel get(KClass modelClass, String key) {
        ViewModel model;
        synchronized ((ProfileInstallerTypefaces) this.cache) {
            model = (ViewModel) ((LinkedHashMap) ((ContentHolder) this.source).content).get(key);
            // A reused model is reattached to the saved-state registry when the factory carries a
            // lifecycle.
            if (modelClass.isInstance(model)) {
                ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.store;
                if (factory instanceof SavedStateFactory) {
                    SavedStateFactory savedFactory = (SavedStateFactory) factory;
                    LifecycleRef lifecycle = savedFactory.lifecycle;
                    if (lifecycle != null) {
                        StateRegistry registry = savedFactory.registry;
                        LifecycleAttach.attachHandle(model, registry, lifecycle);
                    }
                }
            } else {
                // Creation gets the default extras plus the key under
                // ViewModelProvider.VIEW_MODEL_KEY.
                MutableCreationExtras extras = new MutableCreationExtras((CreationExtras) state);
                CreationExtras.Key keyEntry = ViewModelProvider.VIEW_MODEL_KEY;
                extras.set(keyEntry, key);
                ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.store;
                // Factories lacking the extras-taking create methods throw AbstractMethodError, so
                // the Java-class overloads are tried in turn.
                try {
                    model = factory.create(modelClass, extras);
                } catch (AbstractMethodError error) {
                    try {
                        Class modelType = JvmClassMappingKt.getJavaClass(modelClass);
                        model = factory.create(modelType, extras);
                    } catch (AbstractMethodError error1) {
                        Class modelType = JvmClassMappingKt.getJavaClass(modelClass);
                        model = factory.create(modelType);
                    }
                }
                ContentHolder holder = (ContentHolder) this.source;
                // A model of another class already under this key is replaced and then cleared.
                ViewModel previous = (ViewModel) ((LinkedHashMap) holder.content).put(key, model);
                if (previous != null) {
                    previous.clear$lifecycle_viewmodel_release();
                }
            }
        }
        return model;
    }

    /**
     * Writes the saved receiver state built from session and saved, and only after a successful
     * commit makes it the new store.
     */
    public void persist(SessionState session, ProjectorReceiverSaved saved) {
        Iterable pending = session.pendingActions;
        ArrayList kept = new ArrayList<>();
        for (Object item : pending) {
            if (!Intrinsics.areEqual(((SessionAction) item).kind, "block")) {
                kept.add(item);
            }
        }
        // The saved display is always paused, so a restart never resumes projection on its own.
        ProjectorDisplay display = ProjectorDisplay.copyWithPaused(session.display, true);
        ProjectorSnapshot snapshot = session.snapshot;
        // Block actions are never saved, and the snapshot and session id are kept only while a
        // non-block action remains.
        ProjectorSnapshot keptSnapshot = !kept.isEmpty() ? snapshot : null;
        String sessionId = session.sessionId;
        ProjectorReceiverSaved updated = ProjectorReceiverSaved.copy(saved, display, null, null, kept, keptSnapshot, !kept.isEmpty() ? sessionId : null,
                null, null, 198);
        SharedPreferences.Editor editor = ((ProjectorReceiver) ((SecureStorage) this.source).ref).prefs.edit();
        Json json = ProjectorStateCodec.lenientFormat;
        // commit() writes synchronously and reports success; on failure IllegalStateException
        // "Check failed." is thrown and store keeps the old value.
        if (editor.putString("saved", json.encodeToString(ProjectorReceiverSaved.Companion.serializer(), updated)).commit()) {
            store = updated;
            return;
        }
        Intrinsics.throwIllegalState("Check failed.");
    }

    /**
     * Builds a select, complete, uncomplete or block action for the current pattern and enqueues
     * it, or returns null when it cannot apply. This happens when the session is closed, paused,
     * not calibrated, calibrating, or has no snapshot or session id.
     */
    public SessionAction createAction(String kind, String actionId, Integer color, String region, String blockRegion) {
        SessionState session = (SessionState) this.state;
        if (!session.closed) {
            CalibrationState calibration = session.calibration;
            if (!calibration.calibrating && calibration.calibrated && !session.display.paused) {
                ProjectorSnapshot snapshot = session.currentSnapshot();
                if (snapshot != null) {
                    GridLayout pattern = snapshot.pattern;
                    Selection progress = snapshot.progress;
                    SessionState current = (SessionState) this.state;
                    String sessionId = current.sessionId;
                    if (sessionId != null) {
                        List pending = current.pendingActions;
                        // nothing new is queued while a block action is pending
                        noBlock: {
                            // Any pending block action blocks every new action.
                            if (pending == null || !pending.isEmpty()) {
                                Iterator iterator = pending.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break noBlock;
                                    }
                                } while (!Intrinsics.areEqual(((SessionAction) iterator.next()).kind, "block"));
                                return null;
                            }
                        }
                        // A block is created only on an empty queue, for a region other than the
                        // active one that exists in progress.blocks. It replaces the queue with
                        // that single action and is not persisted.
                        if (kind.equals("block")) {
                            if (((SessionState) this.state).pendingActions.isEmpty() && blockRegion != null) {
                                String activeRegion = progress.activeBlockId;
                                Integer selectedColor = progress.selectedColorId;
                                // The region must differ from the active one and appear among the
                                // progress blocks; otherwise null is returned.
                                if (!blockRegion.equals(activeRegion)) {
                                    List regions = progress.blocks;
                                    if (regions == null || !regions.isEmpty()) {
                                        Iterator iterator = regions.iterator();
                                        while (iterator.hasNext()) {
                                            if (Intrinsics.areEqual(((ProjectorBlock) iterator.next()).id, blockRegion)) {
                                                // Colour choice: the selected colour if used in the
                                                // region, else the first usage with a positive
                                                // count, else the first usage, else the selected
                                                // colour, else the first colour in colorOrder.
                                                ArrayList usages = RegionQueries.colorUsage(snapshot, blockRegion);
                                                int blockColor;
                                                chosen: {
                                                    if (selectedColor != null) {
                                                        int selected = selectedColor;
                                                        Integer keptColor;
                                                        kept: {
                                                            absent: {
                                                                if (!usages.isEmpty()) {
                                                                    int count = usages.size();
                                                                    int index = 0;
                                                                    Object usage;
                                                                    do {
                                                                        if (index >= count) {
                                                                            break absent;
                                                                        }
                                                                        usage = usages.get(index);
                                                                        index++;
                                                                    } while (((ItemEntry) usage).item.id != selected);
                                                                    keptColor = selectedColor;
                                                                    break kept;
                                                                }
                                                            }
                                                            keptColor = null;
                                                        }
                                                        if (keptColor != null) {
                                                            blockColor = keptColor;
                                                            break chosen;
                                                        }
                                                    }
                                                    // Picks the first colour that still has a positive
                                                    // count in the region.
                                                    int count = usages.size();
                                                    int index = 0;
                                                    Object usage;
                                                    do {
                                                        if (index >= count) {
                                                            usage = null;
                                                            break;
                                                        }
                                                        usage = usages.get(index);
                                                        index++;
                                                    } while (((ItemEntry) usage).count <= 0);
                                                    ItemEntry open = (ItemEntry) usage;
                                                    if (open != null) {
                                                        blockColor = open.item.id;
                                                    } else {
                                                        // With no usages at all, the selected colour or the
                                                        // first colour in colorOrder is used, and if neither
                                                        // exists no block is created.
                                                        ItemEntry first = (ItemEntry) CollectionsKt.firstOrNull(usages);
                                                        Integer firstColor;
                                                        if (first != null) {
                                                            firstColor = first.item.id;
                                                        } else {
                                                            firstColor = null;
                                                        }
                                                        if (firstColor == null) {
                                                            if (selectedColor != null) {
                                                                blockColor = selectedColor;
                                                            } else {
                                                                firstColor = CollectionsKt.firstOrNull(progress.colorOrder);
                                                                if (firstColor == null) {
                                                                    return null;
                                                                }
                                                                blockColor = firstColor;
                                                            }
                                                        } else {
                                                            blockColor = firstColor;
                                                        }
                                                    }
                                                }
                                                SessionAction action = new SessionAction(actionId, sessionId, pattern.id, "block",
                                                        blockColor, null, null, blockRegion, 96);
                                                this.state = SessionState.copy((SessionState) this.state, null, null, 0L, null,
                                                        null, CollectionsKt.listOf(action), false, 95);
                                                return action;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A region-scoped action needs the region to be the active block and
                            // present in the blocks list.
                            if (region != null) {
                                if (!region.equals(progress.activeBlockId)) {
                                    return null;
                                }
                                List regions = progress.blocks;
                                if (regions != null && regions.isEmpty()) {
                                    return null;
                                }
                                Iterator iterator = regions.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        return null;
                                    }
                                } while (!Intrinsics.areEqual(((ProjectorBlock) iterator.next()).id, region));
                            }
                            Iterable cells;
                            // Without a region, every cell index of the pattern is eligible.
                            if (region == null) {
                                cells = CollectionsKt.getIndices(pattern.cells);
                            } else {
                                cells = RegionQueries.cellsInRegion(snapshot, region);
                            }
                            Integer target;
                            // Previous and next step through colours within the region, select
                            // needs the requested colour, and complete and uncomplete act on the
                            // selected colour.
                            switch (kind) {
                                case "previous":
                                    target = ColorNavigation.step(snapshot, -1, region);
                                    break;
                                // A selection is valid only if the colour is in colorOrder and at
                                // least one eligible cell has that colour.
                                case "select": {
                                    if (color == null) {
                                        target = null;
                                        break;
                                    }
                                    int requested = color;
                                    found: {
                                        if (progress.colorOrder.contains(requested) && (!(cells instanceof Collection)
                                                || !((Collection) cells).isEmpty())) {
                                            Iterator iterator = cells.iterator();
                                            int cell;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break found;
                                                }
                                                cell = ((Number) iterator.next()).intValue();
                                            } while (pattern.cells.get(cell) != requested);
                                            target = color;
                                            break;
                                        }
                                    }
                                    target = null;
                                    break;
                                }
                                case "complete":
                                    target = progress.selectedColorId;
                                    break;
                                case "next":
                                    target = ColorNavigation.step(snapshot, 1, region);
                                    break;
                                case "uncomplete":
                                    target = progress.selectedColorId;
                                    break;
                                default:
                                    target = null;
                                    break;
                            }
                            if (target != null) {
                                int targetColor = target;
                                Integer selectedColor = progress.selectedColorId;
                                boolean autoAdvance = progress.advanceColorOnComplete;
                                boolean completionEnabled = progress.completionAllowed;
                                // switching away from a colour first completes the current colour's remaining cells
                                boolean switchColor;
                                if (!CollectionsKt.listOf(new String[]{"complete", "uncomplete"}).contains(kind)
                                        && ((SessionState) this.state).display.completeOnColorChange && completionEnabled
                                        && selectedColor != null && targetColor != selectedColor) {
                                    switchColor = true;
                                } else {
                                    switchColor = false;
                                }
                                // A plain colour change without auto-completion becomes a select
                                // action that goes through enqueueAction.
                                if (!CollectionsKt.listOf(new String[]{"complete", "uncomplete"}).contains(kind) && !switchColor) {
                                    return enqueueAction(new SessionAction(actionId, sessionId, pattern.id, "select", targetColor,
                                            null, target, null, 160));
                                }
                                Set completed = CollectionsKt.toSet(progress.completed);
                                int fillColor;
                                if (switchColor) {
                                    fillColor = selectedColor;
                                } else {
                                    fillColor = targetColor;
                                }
                                List cellsToChange;
                                ArrayList matching;
                                // Uncompleting targets completed cells of the selected colour.
                                if (kind.equals("uncomplete")) {
                                    matching = new ArrayList<>();
                                    cellsToChange = matching;
                                    for (Object item : cells) {
                                        int cell = ((Number) item).intValue();
                                        if (pattern.cells.get(cell) == targetColor
                                                && completed.contains(cell)) {
                                            matching.add(item);
                                        }
                                    }
                                } else if (!kind.equals("complete") && !switchColor) {
                                    // This assignment is not reached: kinds other than complete
                                    // and uncomplete get here only when switchColor is true.
                                    cellsToChange = EmptyList.INSTANCE;
                                } else {
                                    // Completing, or switching away from a colour, targets that
                                    // colour's cells not yet completed.
                                    matching = new ArrayList<>();
                                    cellsToChange = matching;
                                    for (Object item : cells) {
                                        int cell = ((Number) item).intValue();
                                        if (pattern.cells.get(cell) == fillColor
                                                && !completed.contains(cell)) {
                                            matching.add(item);
                                        }
                                    }
                                }
                                // Colour changes always enqueue. Completion kinds enqueue only
                                // when completion is allowed and at least one cell changes.
                                if (!CollectionsKt.listOf(new String[]{"complete", "uncomplete"}).contains(kind)
                                        || completionEnabled && !cellsToChange.isEmpty()) {
                                    // The projected snapshot adds the changed cells to completed
                                    // so the next-colour step sees them as done.
                                    ProjectorSnapshot updated = ProjectorSnapshot.copy(snapshot,
                                            Selection.copy(snapshot.progress, null, false,
                                                    CollectionsKt.toList(SetsKt.plus(completed, cellsToChange)), null, false,
                                                    false, null, null, null, 1015));
                                    boolean empty = cellsToChange.isEmpty();
                                    // A region's own auto-advance setting overrides the pattern's
                                    // when it is set.
                                    if (region != null) {
                                        Boolean regionAutoAdvance = progress.blockAdvanceColorOnComplete;
                                        if (regionAutoAdvance != null) {
                                            autoAdvance = regionAutoAdvance;
                                        }
                                    }
                                    // Only an auto-advancing completion moves to the next colour;
                                    // for example, a "next" that auto-completes colour 3 still
                                    // targets 5.
                                    Integer next = kind.equals("complete") && autoAdvance
                                            ? ColorNavigation.step(updated, 1, region)
                                            : target;
                                    // A completion with cells keeps its kind and fill colour, and
                                    // a switch with nothing to complete becomes a select of the
                                    // target.
                                    return enqueueAction(new SessionAction(actionId, sessionId, pattern.id,
                                            kind.equals("uncomplete") ? "uncomplete" : !empty ? "complete" : "select",
                                            !empty ? fillColor : targetColor, cellsToChange, next, null, 128));
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the session and calibration while keeping the view width, height and a paused
     * display, persists that state, then assigns it.
     */
    public void endSession() {
        ProjectorDisplay display = ProjectorDisplay.copyWithPaused(((SessionState) state).display, true);
        CalibrationState calibration = ((SessionState) state).calibration;
        SessionState cleared = new SessionState(null, null, display,
                new CalibrationState(null, 0, false, false, null, calibration.viewWidth, calibration.viewHeight, 0, 0.0F,
                        false, 0, null, 8095),
                null, 103);
        persist(cleared, (ProjectorReceiverSaved) store);
        state = cleared;
    }

    /**
     * ViewModel-map role: source holds the key-to-model map, store the factory, state the default
     * extras, and cache the lock object.
     */
    public ProjectorSessionController(ContentHolder models, ViewModelProvider.Factory factory, CreationExtras initialExtras) {
        this.source = models;
        this.store = factory;
        this.state = initialExtras;
        cache = new ProfileInstallerTypefaces((byte) 27);
    }

    /**
     * Generic role setup: only source is set, and the other fields stay null until a role method
     * assigns them.
     */
    public ProjectorSessionController(Object value) {
        source = value;
    }

    /**
     * Wraps the codec in a ValueCodecAdapter and stores the adapter in source.
     */
    public ProjectorSessionController(ValueCodec codec) {
        this(new ValueCodecAdapter(codec, (byte) 20));
    }

    public ProjectorSessionController() {}

    /**
     * The unchecked cast to T is erased, so any Throwable, including a checked one, is thrown
     * without being declared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
