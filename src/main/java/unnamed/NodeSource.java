package unnamed;

/**
 * Where an autofill listener finds the nodes of its view.
 */
public interface NodeSource {
}
