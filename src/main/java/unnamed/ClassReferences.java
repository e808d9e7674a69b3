package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * Kotlin class references for Java classes.
 */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassKey of(Class type) {
        return new ClassKey(Reflection.getOrCreateKotlinClass(type));
    }
}
