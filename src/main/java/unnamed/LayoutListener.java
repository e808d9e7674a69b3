package unnamed;

import java.util.function.Consumer;

/**
 * Receives window layout values.
 */
public interface LayoutListener extends Consumer {
}
