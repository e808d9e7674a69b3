/*
 * Sets the given BooleanSink from enabled and the provider's answer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalInvoker extends Lambda implements Function1 {
    public final boolean enabled;
    public final Function0 provider;
    public ConditionalInvoker(boolean enabled, Function0 provider) {
        super(1);
        this.enabled = enabled;
        this.provider = provider;
    }

    /**
     * Because ^ binds tighter than &&, the value is !enabled && provider; when enabled is true the
     * provider is not called and the sink gets false.
     */
    @Override
    public final Object invoke(Object o) {
        ((BooleanSink)o).set(true ^ this.enabled && (Boolean)provider.invoke());
        return Unit.INSTANCE;
    }
}
