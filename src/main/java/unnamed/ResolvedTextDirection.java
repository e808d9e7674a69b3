/*
 * The two possible outcomes once text direction has been resolved.
 */
package unnamed;

/**
 * A resolved text direction.
 */
public enum ResolvedTextDirection {
    Ltr,
    Rtl
}
