package unnamed;

/**
 * Base of objects that observe focus changes.
 */
public abstract class FocusObserverBase {
}
