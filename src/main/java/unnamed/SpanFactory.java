package unnamed;

/**
 * Makes the spans for matched emoji (kept by LocaleCache kind 6).
 */
public interface SpanFactory {
}
