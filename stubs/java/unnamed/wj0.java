package unnamed;

/** Stands in for Compose: the Modifier interface, as z1 names it; the stand-in's Modifier implements it. */
public interface wj0 {
}
