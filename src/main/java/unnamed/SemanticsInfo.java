/*
 * Each instance starts with its own empty, final property map.
 */
package unnamed;

/**
 * The semantics of a layout node; config holds its properties.
 */
public final class SemanticsInfo {
    public final PropertyMap config = new PropertyMap();
}
