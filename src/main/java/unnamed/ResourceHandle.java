package unnamed;

/**
 * What a ResourceResolver gives back for a key.
 */
public interface ResourceHandle {
}
