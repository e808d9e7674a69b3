package unnamed;

/**
 * Marks an entry that carries a label.
 */
public interface LabeledEntry {
}
