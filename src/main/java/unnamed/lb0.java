package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A JSON literal: its content, whether it is a quoted string, and the inline type it may be read as.
 */
public final class lb0 {
    public final Object content;
    public final boolean isString;
    public final SerialDescriptor coerceToInlineType;

    public lb0(Object content, boolean isString, SerialDescriptor coerceToInlineType) {
        this.content = content;
        this.isString = isString;
        this.coerceToInlineType = coerceToInlineType;
    }
}
