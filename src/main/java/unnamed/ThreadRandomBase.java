package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ThreadRandomBase extends PlatformLayer {
    /**
     * Returns the {@link ThreadLocalRandom} of the current thread.
     */
    public Random random() {
        // Not cached: each call fetches the generator of whichever thread calls it.
        return ThreadLocalRandom.current();
    }

    public ThreadRandomBase() {
        super(0);
    }
}
