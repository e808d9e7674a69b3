package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for Compose: the runtime's Composer, under the members the composable bodies call.
 * It runs every body as it is (shouldExecute is always true, nothing is skipped). Remembered
 * values are kept per group-key path, so they survive re-runs; changed* compare against those
 * slots. Nodes are kept per path as well and build plain Android Views (see UiNode). One Composer
 * belongs to one ComposeHostView, which re-runs the whole content when state changes.
 */
public class Composer {
    /** Composer.Empty: what rememberedValue returns for a slot never written. */
    public static final EmptySentinel Empty = new EmptySentinel();

    /** True between startReusableNode and createNode when no node exists yet at this path. */
    public boolean inserting;
    /** Hash of the current group path. */
    public long compoundKeyHash;

    final ComposeHostView host;
    final Context context;
    private final HashMap<String, ArrayList<Object>> slots = new HashMap<>();
    private final HashMap<String, UiNode> nodes = new HashMap<>();
    private final HashSet<String> seen = new HashSet<>();
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final UiNode root;
    /** Content color and text style given by ProvideContentColorTextStyle; 0/null when none. */
    long contentColor;
    TextStyle textStyle;

    /** One open group or node. Slots of a group are addressed by its path and a cursor. */
    private static final class Frame {
        final String path;
        final boolean node;
        UiNode uiNode;
        int slot;
        final HashMap<String, Integer> childCounts = new HashMap<>();

        Frame(String path, boolean node) {
            this.path = path;
            this.node = node;
        }
    }

    Composer(ComposeHostView host) {
        this.host = host;
        this.context = host.getContext();
        this.root = new UiNode(context);
        this.root.content = host;
    }

    /** Runs content once from the root; afterwards drops what this pass did not reach. */
    void compose(kotlin.jvm.functions.Function2 content) {
        frames.clear();
        seen.clear();
        Frame rootFrame = new Frame("", true);
        rootFrame.uiNode = root;
        frames.add(rootFrame);
        seen.add("");
        root.begin();
        compoundKeyHash = 0L;
        content.invoke(this, 0);
        root.finish();
        if (frames.size() != 1) {
            throw new IllegalStateException("Unbalanced groups after composition: " + (frames.size() - 1) + " left open");
        }
        Iterator<Map.Entry<String, ArrayList<Object>>> it = slots.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ArrayList<Object>> entry = it.next();
            if (!seen.contains(entry.getKey())) {
                for (Object value : entry.getValue()) {
                    forget(value);
                }
                it.remove();
            }
        }
        nodes.keySet().retainAll(seen);
    }

    /** Forgets every remembered value (cancels running effects); the next pass starts anew. */
    void dispose() {
        for (ArrayList<Object> values : slots.values()) {
            for (Object value : values) {
                forget(value);
            }
        }
        slots.clear();
        nodes.clear();
    }

    private static void forget(Object value) {
        if (value instanceof LaunchedEffectImpl) {
            ((LaunchedEffectImpl) value).cancel();
        }
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private Frame push(String segment, boolean node) {
        Frame parent = top();
        Integer count = parent.childCounts.get(segment);
        int n = count == null ? 0 : count;
        parent.childCounts.put(segment, n + 1);
        Frame frame = new Frame(parent.path + "/" + segment + "#" + n, node);
        frames.add(frame);
        seen.add(frame.path);
        // Hash of the path string, so its values differ from Compose's compound keys, though each
        // position keeps the same one across passes.
        compoundKeyHash = frame.path.hashCode();
        return frame;
    }

    private Frame pop(boolean node) {
        Frame frame = top();
        if (frames.size() == 1 || frame.node != node) {
            throw new IllegalStateException("endGroup(" + node + ") does not match the open " + (frame.node ? "node" : "group"));
        }
        frames.remove(frames.size() - 1);
        compoundKeyHash = top().path.hashCode();
        return frame;
    }

    /** The node whose children are being emitted. */
    UiNode parentNode() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            Frame frame = frames.get(i);
            if (frame.node && frame.uiNode != null) {
                return frame.uiNode;
            }
        }
        return root;
    }

    /** The node opened by the innermost startReusableNode. */
    UiNode currentNode() {
        return top().uiNode;
    }

    /** A leaf View node at the next position of the current group, reused across passes. */
    UiNode leaf() {
        Frame frame = push("leaf", true);
        UiNode node = nodes.get(frame.path);
        if (node == null) {
            node = new UiNode(context);
            nodes.put(frame.path, node);
        }
        frames.remove(frames.size() - 1);
        compoundKeyHash = top().path.hashCode();
        parentNode().emit(node);
        return node;
    }

    /**
     * The View of a leaf node at the next position: made by make when the place is new or held
     * by another kind of widget, then given the modifier.
     */
    View leafView(String kind, Modifier modifier, Function<Context, View> make) {
        UiNode node = leaf();
        if (!kind.equals(node.kind) || node.content == null) {
            node.setView(make.apply(context));
            node.kind = kind;
        }
        node.setModifier(modifier == null ? Modifier.Companion : modifier);
        return node.content;
    }

    // ---- Groups ----

    public boolean shouldExecute(int parametersChanged, boolean mayNotSkip) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public void startGroup(int key) {
        push(Integer.toString(key), false);
    }

    public void startReplaceGroup(int key) {
        push(Integer.toString(key), false);
    }

    public void startKeyedGroup(int key, int kind, Object objectKey, Object data) {
        push(key + ":" + objectKey, false);
    }

    public Composer startRestartGroup(int key) {
        push(Integer.toString(key), false);
        return this;
    }

    public ScopeUpdateScope endRestartGroup() {
        pop(false);
        // The host re-runs the whole content, so no scope is handed out for a partial re-run.
        return null;
    }

    /** Ends a group (false) or the node opened by startReusableNode (true). */
    public void endGroup(boolean node) {
        Frame frame = pop(node);
        if (node) {
            frame.uiNode.finish();
            inserting = false;
        }
    }

    // ---- Nodes ----

    public void startReusableNode() {
        Frame frame = push("node", true);
        inserting = !nodes.containsKey(frame.path);
    }

    public void createNode(NodeFactory factory) {
        Frame frame = top();
        UiNode node = factory.create(context);
        nodes.put(frame.path, node);
        attach(frame, node);
    }

    public void useNode() {
        Frame frame = top();
        attach(frame, nodes.get(frame.path));
    }

    private void attach(Frame frame, UiNode node) {
        parentNode().emit(node);
        frame.uiNode = node;
        node.begin();
    }

    public boolean getInserting() {
        return inserting;
    }

    public long getCompoundKeyHash() {
        return compoundKeyHash;
    }

    public PersistentCompositionLocalMap getCurrentCompositionLocalMap() {
        // A fresh empty map on every call; locals come from the host through consume instead.
        return new PersistentCompositionLocalMap();
    }

    public Object consume(Object key) {
        // A key the host never put gives null here, where Compose gives the local's default.
        return host.locals.get(key);
    }

    public CoroutineContext getApplyCoroutineContext() {
        return host.effectContext();
    }

    // ---- Slots ----

    private ArrayList<Object> slotList(Frame frame) {
        ArrayList<Object> list = slots.get(frame.path);
        if (list == null) {
            list = new ArrayList<>();
            slots.put(frame.path, list);
        }
        return list;
    }

    /** The next slot of the current group, or Empty when this group has never stored one there. */
    public Object rememberedValue() {
        Frame frame = top();
        ArrayList<Object> list = slotList(frame);
        int index = frame.slot++;
        return index < list.size() ? list.get(index) : Empty;
    }

    /** Stores value in the slot rememberedValue just read; a replaced effect is cancelled. */
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        ArrayList<Object> list = slotList(frame);
        int index = frame.slot - 1;
        while (list.size() <= index) {
            list.add(Empty);
        }
        Object old = list.set(index, value);
        // Only LaunchedEffectImpl values are cancelled or started, and at once during the pass,
        // where Compose notifies any RememberObserver after the changes are applied.
        if (old != value) {
            forget(old);
            if (value instanceof LaunchedEffectImpl) {
                ((LaunchedEffectImpl) value).start();
            }
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == Empty || !java.util.Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }
}
