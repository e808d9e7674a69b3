/*
 * Holds one process-wide AtomicInteger, so node ids can be taken from any thread without a lock;
 * the private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The source of tree node ids.
 */
public final class NodeIds {
    public static final AtomicInteger counter = new AtomicInteger();

    private NodeIds() {
    }
}
