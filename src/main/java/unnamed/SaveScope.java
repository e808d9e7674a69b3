package unnamed;

/**
 * The scope a saver runs in (VariantHolder.invokeWith).
 */
public interface SaveScope {
}
