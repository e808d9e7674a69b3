package unnamed;

/**
 * Base interface of FrameCallback.
 */
public interface BaseCallback {
}
