package unnamed;

public final class yv extends bd0 implements x10 {
    public final byte g;
    public final aw h;
    public final long i;

    public yv(final aw owner, final long value, final byte kind) {
        super(1);
        this.g = kind;
        this.h = owner;
        this.i = value;
    }

    /**
     * Maps an rv by its ordinal. Kind 0 returns an m80 holding i for ordinals 0 to 2. Any other
     * kind returns e80(0L) for those ordinals. A higher ordinal calls jb.j() and returns null.
     */
    @Override
    public final Object h(final Object o) {
        final byte kind = this.g;
        Object o2 = null;
        final aw owner = this.h;
        switch (kind) {
            case 0: {
                switch (((rv)o).ordinal()) {
                    case 0: {
                        final il1 a = owner.w.a;
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        final il1 a2 = owner.x.a;
                        break;
                    }
                    default: {
                        jb.j();
                        return o2;
                    }
                }
                o2 = new m80(this.i);
                return o2;
            }
            default: {
                final rv state = (rv)o;
                // If either value is null, or e90.G holds for them, this returns e80(0L) before
                // the ordinal is checked, so a higher ordinal never reaches jb.j() here.
                if (owner.B == null || owner.F0() == null || e90.G(owner.B, owner.F0())) {
                    return new e80(0L);
                }
                switch (state.ordinal()) {
                    case 0:
                    case 1: {
                        break;
                    }
                    case 2: {
                        final il1 a4 = owner.x.a;
                        break;
                    }
                    default: {
                        jb.j();
                        return o2;
                    }
                }
                o2 = new e80(0L);
                return o2;
            }
        }
    }
}
