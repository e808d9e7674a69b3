package unnamed;

/**
 * An encoder that serializers write values to.
 */
public interface pv {
    void t(float value);
}
