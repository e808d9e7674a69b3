package unnamed;

/** A source of typefaces (library code). */
public interface TypefaceSource {
}
