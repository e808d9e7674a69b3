/*
 * Content rendered again with a Boolean, the RenderScope it draws into and an int of flags.
 */
package unnamed;

/**
 * Content that is re-run with a boolean in a RenderScope.
 */
public interface ToggleContent {
    void render(Boolean value, RenderScope scope, int flags);
}
