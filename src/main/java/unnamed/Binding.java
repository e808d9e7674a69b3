package unnamed;

/**
 * What a Worker applies its values to.
 */
public interface Binding {
}
