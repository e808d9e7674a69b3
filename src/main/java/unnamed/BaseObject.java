package unnamed;

/**
 * Base class of ComposeScopeBase; declares nothing that it uses.
 */
public abstract class BaseObject {
}
