package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made once, on first use, by its provider (kotlin.lazy, synchronized).
 */
public final class LazyHolder {
    public final Lazy lazy;

    public LazyHolder(Function0 provider) {
        this.lazy = LazyKt.lazy(provider);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
