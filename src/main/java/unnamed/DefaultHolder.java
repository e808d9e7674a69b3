package unnamed;

public abstract class DefaultHolder {
    public static final IntState DEFAULT_INSTANCE = new IntState(0);
}
