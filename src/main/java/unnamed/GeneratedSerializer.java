/*
 * Implementers return their child serializers as an array, in whatever order they define.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Extends KSerializer with childSerializers(), which returns an array of further serializers.
 */
public interface GeneratedSerializer extends KSerializer
{
    KSerializer[] childSerializers();
}
