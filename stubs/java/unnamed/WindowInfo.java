package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stands in for Compose: WindowInfo (whether the host's window has focus). */
public final class WindowInfo {
    public final MutableStateFlow<Boolean> windowFocused = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    WindowInfo() {
    }
}
