package unnamed;

/** A request for a resource (library code). */
public interface ResourceRequest {
}
