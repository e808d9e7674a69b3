package unnamed;

/**
 * The parent job a new job is attached to.
 */
public interface JobHandle {
}
