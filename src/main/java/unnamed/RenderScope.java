package unnamed;

/**
 * The composition scope a restart lambda (SwitchingCallable) passes to the content it re-runs.
 */
public interface RenderScope {
}
