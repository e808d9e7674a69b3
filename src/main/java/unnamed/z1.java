package unnamed;

public abstract class z1
{
    public static final Modifier a;
    public static final Modifier b;
    
    static {
        // a and b differ only in the lambda variant, 0 or 1, and in the vertical padding: 0 and
        // 10 dp.
        final MeasureLambda layoutLambda = new MeasureLambda((byte)0);
        final Modifier.Companion modifier = Modifier.Companion;
        a = ComposeMods.padding(SemanticsModifiers.semantics(LayoutModifiers.layout(modifier, layoutLambda), true, new SemanticsLambda((byte)0)), 0.0f, 0.0f);
        b = ComposeMods.padding(SemanticsModifiers.semantics(LayoutModifiers.layout(modifier, new MeasureLambda((byte)1)), true, new SemanticsLambda((byte)1)), 0.0f, 10.0f);
    }
}
