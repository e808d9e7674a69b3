package unnamed;

/**
 * A value a suspended call keeps until it resumes.
 */
public interface Holder {
}
