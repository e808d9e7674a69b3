package unnamed;

/** The shape of a node layer (library code). */
public final class LayerShape {
}
