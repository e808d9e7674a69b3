package unnamed;

/**
 * Marker interface of ComposeScopeBase.
 */
public interface Contract {
}
