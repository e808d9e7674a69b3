package unnamed;

public final class yx implements nc0
{
    public static final yx a;
    public static final yv0 b;
    
    @Override
    public final void c(final pv pv, final Object o) {
        pv.t(((Number)o).floatValue());
    }
    
    @Override
    public final Object a(final kp kp) {
        return kp.A();
    }
    
    @Override
    public final va1 d() {
        return yx.b;
    }
    
    static {
        // The descriptor is registered under the name kotlin.Float. Encoding casts to Number and
        // writes its float value.
        a = new yx();
        b = new yv0("kotlin.Float", xv0.f);
    }
}
