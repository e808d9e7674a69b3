/*
 * A single factory method that turns a value converter Config into a Controller.
 */
package unnamed;

/**
 * An animation spec that makes a Controller for a value Config (ValueCodec implements it).
 */
public interface AnimationSpec {
    Controller vectorize(Config converter);
}
