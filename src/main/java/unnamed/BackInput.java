package unnamed;

/**
 * A source of back gestures registered with a back dispatcher.
 */
public class BackInput {
}
