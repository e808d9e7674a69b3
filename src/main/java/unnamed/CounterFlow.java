/*
 * Keeps an int count that set and add change under the instance lock, so concurrent adds from
 * several threads are not lost. The replay, capacity and overflow settings are fixed at
 * construction.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A count that is set once and then moved by add.
 */
public final class CounterFlow {
    public final int replay;
    public final int bufferCapacity;
    public final BufferOverflow onBufferOverflow;
    public int value;

    public CounterFlow(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public final synchronized void set(int value) {
        this.value = value;
    }

    public final synchronized void add(int delta) {
        this.value += delta;
    }
}
