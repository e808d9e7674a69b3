/*
 * A mutable box that holds one object in its content field.
 */
package unnamed;

/**
 * Holds one object for a role of ProjectorSessionController: the model map of a model store, or
 * the fling calculator of a decay animation.
 */
public class ContentHolder {
    public Object content;
}
