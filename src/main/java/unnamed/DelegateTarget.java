package unnamed;

/** What a delegate works for (library code). */
public interface DelegateTarget {
}
