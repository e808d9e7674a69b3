package unnamed;

/**
 * A snapshot of state: b its id, a its invalid set, c whether it is disposed.
 */
public abstract class xd1 {
    public final long b;
    public final de1 a;
    public boolean c;

    public xd1(long id, de1 invalid) {
        this.b = id;
        this.a = invalid;
    }

    /** The read observer. */
    public abstract x10 e();

    /** The write observer. */
    public abstract x10 i();

    /** Whether the snapshot is read-only. */
    public abstract boolean f();

    /** A nested snapshot was created from this one. */
    public abstract void k();

    /** A nested snapshot of this one was deactivated. */
    public abstract void l();

    /** Disposes the snapshot. */
    public abstract void c();

    /** A nested snapshot of this one was applied. */
    public abstract void m();

    /** A state object was written in this snapshot. */
    public abstract void n(xf1 state);

    /** Takes a nested read-only snapshot with the given read observer. */
    public abstract xd1 u(x10 observer);

    /** Closes the snapshot. */
    public void a() {
        this.c = true;
    }

    /** Releases the snapshot's pinning; called while holding fe1.c. Nothing is pinned here. */
    public void o() {
    }
}
