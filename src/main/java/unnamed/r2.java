/*
 * A final class with one shared instance, Z, created when the class loads.
 */
package unnamed;

/**
 * A value type with one shared constant, Z (ConstantsHolder's default, PipelineStepInvoker's context).
 */
public final class r2 {
    public static final r2 Z = new r2();
}
