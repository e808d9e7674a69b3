package unnamed;

/**
 * Base of descriptors built around one element descriptor.
 */
public abstract class TypeDescriptor {
    public final SerialDecoder elementDescriptor;

    public TypeDescriptor(SerialDecoder elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    public abstract String getName();
}
