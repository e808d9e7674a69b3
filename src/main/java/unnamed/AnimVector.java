/*
 * Indexed float storage; set takes the value before the index, and newInstance gives a scratch
 * vector of matching size.
 */
package unnamed;

/**
 * A fixed-size vector of floats that animations work on (Compose's AnimationVector).
 */
public interface AnimVector {
    int size();

    float get(int index);

    void set(float value, int index);

    /** A new vector of the same size. */
    AnimVector newInstance();
}
