package unnamed;

public interface FrameCallback extends BaseCallback {
    void onEvent(DrawScope event);
    /**
     * Default no-op, so implementers only have to provide onEvent.
     */
    default void onDetach() {}
}
