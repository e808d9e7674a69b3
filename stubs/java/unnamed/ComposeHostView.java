package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose: ComposeView. The content runs through the stand-in Composer (once the View
 * is attached), building plain Views inside this FrameLayout. The whole content runs again on the main
 * thread when a StateFlow given to watch changes, when the window focus or touch mode changes, or
 * when recompose is called. Effects run in a main-thread scope that ends when the View is detached.
 */
public class ComposeHostView extends HostOwner {
    final HashMap<Object, Object> locals = new HashMap<>();
    private final WindowInfo windowInfo = new WindowInfo();
    private final InputModeManager inputMode = new InputModeManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function2 content;
    private Composer composer;
    private CoroutineScope scope;
    private boolean composing;
    private boolean scheduled;

    public ComposeHostView(Context context) {
        super(context);
        // Focusable like Compose's own host view, so a remote's keys reach the content.
        setFocusable(true);
        setFocusableInTouchMode(true);
        locals.put(CompositionLocals.WINDOW_INFO, windowInfo);
        locals.put(CompositionLocals.INPUT_MODE_MANAGER, inputMode);
        getViewTreeObserver().addOnTouchModeChangeListener(touchMode -> {
            inputMode.inputMode.setValue(new InputMode(touchMode ? 1 : 2));
            recompose();
        });
    }

    /** The stand-in has no parent composition; the value is not used. */
    public void setParentCompositionContext(Object parent) {
    }

    /** As in Compose, the content first runs once the View is attached (at once if it is). */
    public void setContent(ComposableLambda content) {
        this.content = content;
        if (isAttachedToWindow()) {
            composeNow();
        }
    }

    /** Runs the content again whenever flow's value changes. */
    public void watch(StateFlow<?> flow) {
        FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            recompose();
            return Unit.INSTANCE;
        }), scope());
    }

    /** Runs the content again on the main thread (once for several calls in a row). */
    public void recompose() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        handler.post(() -> {
            scheduled = false;
            composeNow();
        });
    }

    private void composeNow() {
        if (content == null) {
            return;
        }
        if (composing) {
            recompose();
            return;
        }
        if (composer == null) {
            composer = new Composer(this);
        }
        // Refreshed only when the content runs; a configuration change by itself starts no pass,
        // unlike Compose.
        locals.put(CompositionLocals.CONFIGURATION, getResources().getConfiguration());
        composing = true;
        try {
            composer.compose(content);
        } finally {
            composing = false;
        }
    }

    CoroutineContext effectContext() {
        return scope().getCoroutineContext();
    }

    private CoroutineScope scope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        windowInfo.windowFocused.setValue(hasWindowFocus());
        inputMode.inputMode.setValue(new InputMode(isInTouchMode() ? 1 : 2));
        if (composer == null) {
            composeNow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
        removeAllViews();
    }

    /** A key event no View consumed goes to the content's onKeyEvent handlers (KeyModifiers). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        View focused = findFocus();
        return KeyModifiers.dispatch(focused != null ? focused : this, this, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowInfo.windowFocused.setValue(hasWindowFocus);
        recompose();
    }
}
