package unnamed;

/**
 * A decoder that serializers read values from.
 */
public interface kp {
    float A();
}
