/*
 * Four-argument renderer callback type, arguments and result all untyped.
 */
package unnamed;

import kotlin.Function;

public interface ContentRenderer extends Function {
    Object render(Object rowContext, Object columnCount, Object availableHeight, Object availableWidth);
}
