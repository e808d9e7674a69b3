/*
 * A mutable box; the no-argument constructor leaves value at 0.0f.
 */
package unnamed;

/**
 * A float value holder.
 */
public final class FloatHolder {
    public float value;

    public FloatHolder() {
    }

    public FloatHolder(float value) {
        this.value = value;
    }
}
