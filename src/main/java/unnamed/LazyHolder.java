package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A value made once, on first use, by its provider (kotlin.lazy, synchronized).
 */
public final class LazyHolder {
    public final Lazy lazy;

    public LazyHolder(Provider provider) {
        this.lazy = LazyKt.lazy(provider::get);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
