package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of lambda classes, keeping their arity (kotlin.jvm.internal.Lambda).
 */
public abstract class bd0 extends Lambda {
    public bd0(int arity) {
        super(arity);
    }
}
