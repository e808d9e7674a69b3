package unnamed;

/**
 * A JSON literal: its content, whether it is a quoted string, and the inline type it may be read as.
 */
public final class lb0 {
    public final Object content;
    public final boolean isString;
    public final va1 coerceToInlineType;

    public lb0(Object content, boolean isString, va1 coerceToInlineType) {
        this.content = content;
        this.isString = isString;
        this.coerceToInlineType = coerceToInlineType;
    }
}
