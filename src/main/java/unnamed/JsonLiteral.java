/*
 * Immutable value of a JSON primitive: the content as given, whether it was written quoted, and
 * the inline-class descriptor it may be decoded as. JsonTreeEncoder.putElement stores these under
 * string keys.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A JSON literal: its content, whether it is a quoted string, and the inline type it may be read as
 * (kotlinx.serialization.json's JsonLiteral, whose constructor is internal to the library).
 */
public final class JsonLiteral {
    public final Object content;
    public final boolean isString;
    public final SerialDescriptor coerceToInlineType;

    public JsonLiteral(Object content, boolean isString, SerialDescriptor coerceToInlineType) {
        this.content = content;
        this.isString = isString;
        this.coerceToInlineType = coerceToInlineType;
    }
}
