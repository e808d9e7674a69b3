package unnamed;

/**
 * A StateProvider under the name SavedStateRestarter implements.
 */
public interface SavedStateProvider extends StateProvider {
}
