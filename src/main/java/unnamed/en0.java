package unnamed;

/**
 * A read-only snapshot nested in a parent snapshot (f11.u).
 */
public final class en0 extends xd1 {
    public final x10 e;
    public final f11 parent;

    public en0(long id, de1 invalid, x10 observer, f11 parent) {
        super(id, invalid);
        this.e = observer;
        this.parent = parent;
        parent.k();
    }

    @Override
    public x10 e() {
        return this.e;
    }

    @Override
    public x10 i() {
        return null;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void c() {
        if (!this.c) {
            this.c = true;
            this.parent.l();
        }
    }

    @Override
    public void m() {
    }

    @Override
    public void n(xf1 state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public xd1 u(x10 observer) {
        return new en0(this.b, this.a, fe1.i(observer, this.e, true), this.parent);
    }
}
