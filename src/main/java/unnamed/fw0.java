package unnamed;

/**
 * The executor a layout listener is called on.
 */
public interface fw0 {
}
