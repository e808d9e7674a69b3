/*
 * Content that is re-run with an argument and flags inside a RenderScope.
 */
package unnamed;

/**
 * Content that can be re-run with an argument in a RenderScope.
 */
public interface ContentFunction {
    void render(Object argument, RenderScope scope, int flags);
}
