package unnamed;

/** Static helpers that the tree calls through this one name; each member does one small job. */
public class gc0 {
    protected gc0() {
    }
}
