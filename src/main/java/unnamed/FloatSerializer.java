/*
 * A kotlinx.serialization KSerializer for Float values, shared through the INSTANCE singleton.
 * serialize and deserialize hand the value straight to the encoder's and decoder's float methods,
 * so the format decides how it is written.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer
{
    public static final FloatSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // Any Number passes the cast and is narrowed by floatValue; for example, an Integer 3 is
        // written as 3.0.
        encoder.encodeFloat(((Number)value).floatValue());
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        // decodeFloat returns a primitive, which is boxed to java.lang.Float to fit the Object
        // return type.
        return decoder.decodeFloat();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return FloatSerializer.descriptor;
    }
    
    static {
        // The descriptor is registered under the name kotlin.Float. Encoding casts to Number and
        // writes its float value.
        INSTANCE = new FloatSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    }
}
