/*
 * A two-argument function whose kind picks which render call to make with the stored receiver,
 * argument and flags. The first argument is always cast to RenderScope. For kinds 1 and up, the
 * second argument is only unboxed from Number and its value is discarded, so anything that isn't a
 * Number throws ClassCastException. Kind 0 ORs 1 into the flags before updateChangedFlags, kind 1
 * ORs it in after, and kinds 2 and up do it before. Any kind other than 0–2 takes the toggle path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SwitchingCallable implements Function2 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;
    public final int flags;

    public SwitchingCallable(byte kind, int flags, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ListRenderer.render((ListSpec) receiver, (List) argument, (RenderScope) first, FlagUtils.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                RenderScope contentScope = (RenderScope) first;
                ((Number) second).intValue();
                ((ContentFunction) receiver).render(argument, contentScope, FlagUtils.updateChangedFlags(flags) | 1);
                return unit;
            case 2:
                RenderScope providerScope = (RenderScope) first;
                ((Number) second).intValue();
                ScopedRenderer.renderWith((ScopedValue[]) receiver, (ContentFunction) argument, providerScope, FlagUtils.updateChangedFlags(flags | 1));
                return unit;
            default:
                RenderScope toggleScope = (RenderScope) first;
                ((Number) second).intValue();
                ((ToggleContent) receiver).render((Boolean) argument, toggleScope, FlagUtils.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
