package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for Compose: the Composer as ComposeHelpers.kt names it. Composer implements it; the
 * getters give Kotlin the inserting, compoundKeyHash and effectContext properties it reads.
 */
public interface UiComposer {
    UiComposer startRestartGroup(int key);

    RestartScope endRestartGroup();

    boolean shouldExecute(int parametersChanged, boolean mayNotSkip);

    void skipToGroupEnd();

    void startReplaceGroup(int key);

    void endGroup(boolean node);

    void startReusableNode();

    void createNode(NodeFactory factory);

    void useNode();

    boolean getInserting();

    long getCompoundKeyHash();

    PersistentLocals currentLocals();

    Object consume(Object key);

    CoroutineContext getEffectContext();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean changed(Object value);

    boolean changedInstance(Object value);
}
