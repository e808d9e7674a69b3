package unnamed;

public final class ConditionalInvoker extends Lambda implements Function1 {
    public final boolean enabled;
    public final Function0 provider;
    public ConditionalInvoker(boolean enabled, Function0 provider) {
        super(1);
        this.enabled = enabled;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object o) {
        ((BooleanSink)o).set(true ^ this.enabled && ((Boolean)provider.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
