package unnamed;

/**
 * A serial descriptor; getName() is its serial name.
 */
public interface SerialDecoder {
    String getName();
}
