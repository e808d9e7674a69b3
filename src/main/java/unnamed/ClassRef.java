package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A class as Kotlin sees it (its KClass), with the Java class in jClass.
 */
public final class ClassRef {
    public final Class jClass;
    public final KClass kClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
        this.kClass = Reflection.getOrCreateKotlinClass(jClass);
    }

    public String simpleName() {
        return this.kClass.getSimpleName();
    }

    public String qualifiedName() {
        return this.kClass.getQualifiedName();
    }

    public boolean isInstance(Object value) {
        return this.kClass.isInstance(value);
    }
}
