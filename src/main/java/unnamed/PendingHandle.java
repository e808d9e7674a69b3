package unnamed;

/**
 * A handle that is still to be disposed (VariantHolder.disposeInternal).
 */
public interface PendingHandle {
}
