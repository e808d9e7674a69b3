/*
 * Describes a kotlinx.serialization value that has a name and a primitive kind but no inner
 * elements. Equality and hashing both use serialName and kind, so two instances with the same pair
 * behave as the same map key. The element count is fixed at zero, and every accessor that takes an
 * element index or name fails through error(), whatever the argument.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descriptor for a primitive value. It reports zero elements, and every per-element accessor goes
 * through error().
 */
public final class PrimitiveSerialDescriptor implements SerialDescriptor
{
    public final String serialName;
    public final PrimitiveKind kind;
    
    public PrimitiveSerialDescriptor(final String serialName, final PrimitiveKind kind) {
        // A null kind fails here with NullPointerException. serialName is not checked, but equals
        // and hashCode dereference it.
        kind.getClass();
        this.serialName = serialName;
        this.kind = kind;
    }
    
    @Override
    public final int getElementIndex(final String name) {
        // The null check comes first, so a null name gives NullPointerException instead of the
        // IllegalStateException from error().
        name.getClass();
        this.error();
        throw null;
    }
    
    @Override
    public final String getSerialName() {
        return this.serialName;
    }
    
    @Override
    public final SerialKind getKind() {
        return this.kind;
    }
    
    @Override
    public final int getElementsCount() {
        // Because the count is zero, a caller looping over 0 until getElementsCount() never
        // reaches the element accessors.
        return 0;
    }
    
    @Override
    public final String getElementName(final int n) {
        this.error();
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrimitiveSerialDescriptor)) {
            return false;
        }
        final PrimitiveSerialDescriptor other = (PrimitiveSerialDescriptor)o;
        return this.serialName.equals(other.serialName) && Intrinsics.areEqual(this.kind, other.kind);
    }
    
    /**
     * Always throws IllegalStateException naming this descriptor, so the throw null after each
     * call is never reached.
     */
    public final void error() {
        throw new IllegalStateException("Primitive descriptor " + this.serialName + " does not have elements");
    }
    
    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal descriptors hash alike. The kind's hash is
        // multiplied by 31 before the name's hash is added.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }
    
    @Override
    public final List getElementAnnotations(final int n) {
        this.error();
        throw null;
    }
    
    @Override
    public final SerialDescriptor getElementDescriptor(final int n) {
        this.error();
        throw null;
    }
    
    @Override
    public final boolean isElementOptional(final int n) {
        this.error();
        throw null;
    }
    
    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ')';
    }
}
