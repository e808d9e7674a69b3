package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose: LaunchedEffect(keys) and rememberComposableLambda. */
public final class Effects {
    private Effects() {
    }

    /** Runs effect as a coroutine; a change in keys cancels it and starts it anew. */
    public static void launchedEffect(Object[] keys, Function2 effect, Composer composer) {
        Object value = composer.rememberedValue();
        if (value instanceof LaunchedEffectImpl && Arrays.equals(((LaunchedEffectImpl) value).keys, keys)) {
            return;
        }
        LaunchedEffectImpl task = new LaunchedEffectImpl(composer.getApplyCoroutineContext(), effect);
        task.keys = keys.clone();
        composer.updateRememberedValue(task);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        if (!(value instanceof ComposableLambda)) {
            value = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(value);
        }
        ComposableLambda lambda = (ComposableLambda) value;
        lambda.block = block;
        return lambda;
    }
}
