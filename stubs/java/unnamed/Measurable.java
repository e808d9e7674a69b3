package unnamed;

/** Stands in for Compose: Measurable (one subcomposed child). */
public interface Measurable {
    Placeable measure(long constraints);
}
