package unnamed;

public interface ContentRenderer extends LambdaBase {
    /**
     * All four arguments are untyped, and callers must keep this order.
     */
    Object render(Object rowContext, Object columnCount, Object availableHeight, Object availableWidth);
}
