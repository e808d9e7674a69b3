package unnamed;

/**
 * The adapter a tracker registers window layout consumers through.
 */
public interface lm extends ExtensionsAdapter {
}
