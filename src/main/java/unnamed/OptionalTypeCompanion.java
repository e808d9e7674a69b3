package unnamed;

/**
 * The companion of OptionalType.
 */
public final class OptionalTypeCompanion {
    OptionalTypeCompanion() {
    }
}
