package unnamed;

/**
 * Marks items that CoroutineAdapter passes on.
 */
public interface Tagged {
}
