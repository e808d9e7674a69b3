package unnamed;

/** What a DelegateFactory makes (library code). */
public interface Delegate {
}
