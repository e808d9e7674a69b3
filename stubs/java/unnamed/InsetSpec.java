package unnamed;

/** Stands in for Compose: WindowInsets, as a mask of android.view.WindowInsets.Type kinds. */
public final class InsetSpec {
    final int types;

    public InsetSpec(int types) {
        this.types = types;
    }
}
