/*
 * List-like descriptor over an element descriptor whose serial name is the element's serial name
 * plus "Array", so Int gives IntArray.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayTypeDescriptor extends ListLikeDescriptor {
    public final String arrayName;

    public ArrayTypeDescriptor(SerialDescriptor primitive) {
        super(primitive);
        primitive.getClass();
        this.arrayName = primitive.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return this.arrayName;
    }
}
