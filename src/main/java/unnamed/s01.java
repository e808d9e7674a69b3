/*
 * A single-method interface whose f receives one p01 action.
 */
package unnamed;

/** Takes p01 actions (library code). */
public interface s01 {
    void f(p01 action);
}
