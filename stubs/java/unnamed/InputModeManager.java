package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stands in for Compose: InputModeManager (touch mode of the host View). */
public final class InputModeManager {
    public final MutableStateFlow<InputMode> inputMode = StateFlowKt.MutableStateFlow(new InputMode(2));

    InputModeManager() {
    }
}
