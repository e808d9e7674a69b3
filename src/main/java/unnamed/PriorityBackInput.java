package unnamed;

/**
 * A back input registered with an explicit priority (0 or 1).
 */
public class PriorityBackInput extends BackInput {
}
