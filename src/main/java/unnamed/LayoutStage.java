/*
 * Three passes in declaration order: measuring, then laying out, then idle.
 */
package unnamed;

/**
 * The layout pass a tree node is in.
 */
public enum LayoutStage {
    Measuring,
    LayingOut,
    Idle
}
