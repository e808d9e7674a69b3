package unnamed;

/** Stands in for Compose: rememberScrollState and Modifier.verticalScroll. */
public class ScrollHelpers {
    protected ScrollHelpers() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        Object value = composer.rememberedValue();
        // Plain remember here; Compose saves it with rememberSaveable.
        if (!(value instanceof ScrollState)) {
            value = new ScrollState();
            composer.updateRememberedValue(value);
        }
        return (ScrollState) value;
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return Modifier.with(modifier, new Modifier.VerticalScroll(state));
    }
}
