/*
 * get(index) returns the ValueCodec for that dimension of the vector.
 */
package unnamed;

/**
 * The float animation used for each dimension of a vector animation.
 */
public interface FloatSpecs {
    ValueCodec get(int index);
}
