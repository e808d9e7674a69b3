package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose: StateFlow.collectAsState(). The host runs its content again whenever the
 * flow's value changes (ComposeHostView.watch, once per place); the current value is returned.
 */
public final class FlowStates {
    private FlowStates() {
    }

    public static Object collectAsState(StateFlow flow, Composer composer) {
        if (composer.rememberedValue() != flow) {
            composer.host.watch(flow);
            composer.updateRememberedValue(flow);
        }
        return flow.getValue();
    }
}
