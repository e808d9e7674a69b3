/*
 * Abstract kotlinx.serialization descriptor base that keeps the one element descriptor shared by
 * all elements; subclasses supply the serial name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Base of descriptors built around one element descriptor.
 */
public abstract class ListLikeDescriptor {
    public final SerialDescriptor elementDescriptor;

    public ListLikeDescriptor(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    public abstract String getSerialName();
}
