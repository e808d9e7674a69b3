package unnamed;

public interface FrameCallback extends BaseCallback {
    void draw(DrawScope scope);
    /**
     * Default no-op, so implementers only have to provide draw.
     */
    default void onDetach() {}
}
