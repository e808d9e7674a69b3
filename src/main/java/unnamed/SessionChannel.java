package unnamed;

/**
 * A value a suspended format call keeps until it resumes.
 */
public interface SessionChannel {
}
