package unnamed;

/**
 * The graphics layer content is drawn into, if any.
 */
public interface GraphicsLayerHandle {
}
