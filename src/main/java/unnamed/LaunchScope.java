package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that blocks are launched in.
 */
public interface LaunchScope extends CoroutineScope {
}
