package unnamed;

/**
 * Static helpers that the tree calls through this one name; each member does one small job.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class jClass) {
        return new ClassRef(jClass);
    }
}
