/*
 * Abstract layer that maps a packed position into its own coordinates and starts child hit tests
 * through a NodeHitTester; POINTER_SOURCE is a mutable static tester shared by every layer.
 */
package unnamed;

/** The innermost layer of a node chain, where child hit tests start (library code). */
public abstract class NodeLayer {
    public static NodeHitTester POINTER_SOURCE;

    public abstract long toLocalPosition(long position);

    public abstract void hitTestChild(NodeHitTester source, long position, HitResults results, int pointerType, boolean isInLayer);
}
