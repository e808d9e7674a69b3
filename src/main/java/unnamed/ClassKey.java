package unnamed;

import kotlin.reflect.KClass;

/**
 * A Kotlin class reference, equal to another when both name the same class.
 */
public final class ClassKey {
    public final KClass kotlinClass;

    public ClassKey(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public final String simpleName() {
        return this.kotlinClass.getSimpleName();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassKey && this.kotlinClass.equals(((ClassKey) other).kotlinClass);
    }

    @Override
    public final int hashCode() {
        return this.kotlinClass.hashCode();
    }
}
