/*
 * A mutable float field that starts at 0.0f until something assigns it.
 */
package unnamed;

/**
 * A float value, as parent data.
 */
public final class FloatValueState {
    public float value;
}
