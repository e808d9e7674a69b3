package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stands in for Compose: InputModeManager (touch mode of the host View). */
public final class InputModeState {
    public final MutableStateFlow<InputModeValue> inputMode = StateFlowKt.MutableStateFlow(new InputModeValue(2));

    InputModeState() {
    }
}
