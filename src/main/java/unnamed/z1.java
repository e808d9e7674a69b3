package unnamed;

public abstract class z1
{
    public static final Modifier a;
    public static final Modifier b;
    
    static {
        // a and b differ only in the lambda variant, 0 or 1, and in the values passed to e90.m0:
        // 0.0f with 2, and 10.0f with 1.
        final w1 layoutLambda = new w1((byte)0);
        final Modifier.Companion modifier = Modifier.Companion;
        a = e90.m0(v91.a(ip.S(modifier, layoutLambda), true, new x1((byte)0)), 0.0f, 2);
        b = e90.m0(v91.a(ip.S(modifier, new w1((byte)1)), true, new x1((byte)1)), 10.0f, 1);
    }
}
