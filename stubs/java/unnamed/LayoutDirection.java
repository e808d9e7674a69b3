package unnamed;

/** Stands in for Compose: LayoutDirection. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
