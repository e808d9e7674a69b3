package unnamed;

/** Where fonts are loaded for (library code). */
public final class FontContext {
}
