package unnamed;

/**
 * Where LocaleCache kind 10 reads its state from.
 */
public interface StateSource {
}
