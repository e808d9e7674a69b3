/*
 * Hands out reusable slots from an array that grows on demand, guarding pool state with a lock on
 * the pool. acquire scans slots round-robin from nextIndex until one accepts allocate. release
 * frees a slot and resumes the continuations it returns, outside the lock. Both adjust size and,
 * once getSubscriptionCounter has created it, the counter.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class SlotPool {
    public PoolSlot[] slots;
    public int size;
    public int nextIndex;
    public CounterFlow subscriptionCounter;

    public final PoolSlot acquire() {
        PoolSlot slot;
        CounterFlow counter;
        synchronized (this) {
            PoolSlot[] slots = this.slots;
            if (slots == null) {
                slots = createSlotArray();
                this.slots = slots;
            } else if (size >= slots.length) {
                PoolSlot[] grown = Arrays.copyOf(slots, slots.length * 2);
                this.slots = grown;
                slots = grown;
            }
            // Walks the slots round-robin until one can be taken.
            int index = this.nextIndex;
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = createSlot();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.allocate(this));
            // The next scan starts just past the slot taken now, wrapping to 0 at the end.
            this.nextIndex = index;
            size++;
            counter = this.subscriptionCounter;
        }
        // The counter is updated after the lock is released.
        if (counter != null) {
            counter.add(1);
        }
        return slot;
    }

    public PoolSlot createSlot() {
        FlowSlot slot = new FlowSlot();
        slot.index = -1L;
        return slot;
    }

    public PoolSlot[] createSlotArray() {
        return new FlowSlot[2];
    }

    public final void release(PoolSlot slot) {
        CounterFlow counter;
        int index;
        Continuation[] waiters;
        synchronized (this) {
            int remaining = --size;
            counter = this.subscriptionCounter;
            index = 0;
            if (remaining == 0) {
                // Once no slots are held, scanning starts again from slot 0.
                nextIndex = 0;
            }
            slot.getClass();
            waiters = slot.free(this);
        }
        // Continuations are resumed outside the lock, so resumed code that calls acquire or
        // release does not run while this pool's lock is held.
        int length = waiters.length;
        for (; index < length; index++) {
            Continuation waiter = waiters[index];
            if (waiter != null) {
                waiter.resumeWith(Unit.INSTANCE);
            }
        }
        if (counter != null) {
            counter.add(-1);
        }
    }

    public final CounterFlow getSubscriptionCounter() {
        CounterFlow counter;
        synchronized (this) {
            counter = this.subscriptionCounter;
            if (counter == null) {
                int currentSize = this.size;
                counter = new CounterFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                // The new counter starts at the current size, so slots acquired before it existed
                // are counted too.
                counter.set(currentSize);
                this.subscriptionCounter = counter;
            }
        }
        return counter;
    }
}
