/*
 * Wraps the AlignStrategy that places row or column children across the main axis.
 */
package unnamed;

/**
 * How children of a row or column are aligned across the main axis.
 */
public final class CrossAxisAlignment {
    public final AlignStrategy strategy;

    public CrossAxisAlignment(AlignStrategy strategy) {
        this.strategy = strategy;
    }
}
