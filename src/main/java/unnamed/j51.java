package unnamed;

/**
 * A resolved text direction.
 */
public enum j51 {
    Ltr,
    Rtl
}
