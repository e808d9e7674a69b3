package unnamed;

/**
 * The owner held by z00.
 */
public class tu {
}
