/*
 * Looks up a resource handle from its SHA-256 string.
 */
package unnamed;

public interface ResourceResolver {
    ResourceHandle resolve(String sha256);
}
