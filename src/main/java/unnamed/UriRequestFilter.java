/*
 * Three questions about a request: whether to take it, whether to cache it, and what priority
 * number it gets.
 */
package unnamed;

/** Decides whether a resource request is taken and cached, with a priority (library code). */
public interface UriRequestFilter {
    boolean shouldCache(ResourceRequest request);

    int getPriority();

    boolean isValidRequest(ResourceRequest request);
}
