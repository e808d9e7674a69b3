package unnamed;

/** An action passed to an s01 (library code). */
public interface p01 {
}
