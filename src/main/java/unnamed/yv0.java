package unnamed;

import java.util.List;

/**
 * Descriptor for a primitive value. It reports zero elements, and every per-element accessor goes
 * through g().
 */
public final class yv0 implements va1
{
    public final String a;
    public final xv0 b;
    
    public yv0(final String serialName, final xv0 kind) {
        // A null kind fails here with NullPointerException. serialName is not checked, but equals
        // and hashCode dereference it.
        kind.getClass();
        this.a = serialName;
        this.b = kind;
    }
    
    @Override
    public final int a(final String s) {
        s.getClass();
        this.g();
        throw null;
    }
    
    @Override
    public final String b() {
        return this.a;
    }
    
    @Override
    public final sc0 c() {
        return this.b;
    }
    
    @Override
    public final int d() {
        return 0;
    }
    
    @Override
    public final String e(final int n) {
        this.g();
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof yv0)) {
            return false;
        }
        final yv0 other = (yv0)o;
        return this.a.equals(other.a) && e90.G(this.b, other.b);
    }
    
    /**
     * Always throws IllegalStateException naming this descriptor, so the throw null after each
     * call is never reached.
     */
    public final void g() {
        throw new IllegalStateException(hx.n(new StringBuilder("Primitive descriptor "), this.a, " does not have elements"));
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.a.hashCode();
        return this.b.hashCode() * 31 + hashCode;
    }
    
    @Override
    public final List i(final int n) {
        this.g();
        throw null;
    }
    
    @Override
    public final va1 j(final int n) {
        this.g();
        throw null;
    }
    
    @Override
    public final boolean k(final int n) {
        this.g();
        throw null;
    }
    
    @Override
    public final String toString() {
        return hx.m(new StringBuilder("PrimitiveDescriptor("), this.a, ')');
    }
}
