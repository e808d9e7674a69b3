package unnamed;

import kotlin.Function;

/**
 * A Kotlin function type (ContentRenderer extends it).
 */
public interface LambdaBase extends Function {
}
