package unnamed;

/** Stands in for Compose: the Modifier companion (the empty modifier), under INSTANCE and instance. */
public class EmptyModifier extends Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    public static final EmptyModifier instance = INSTANCE;

    EmptyModifier() {
    }

    @Override
    boolean isEmpty() {
        return true;
    }
}
