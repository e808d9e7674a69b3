package unnamed;

public final class yz extends vj0 implements xz
{
    public vz t;
    
    /**
     * x0 registers this node with t.a and y0 removes it. t must be set before x0 runs.
     */
    @Override
    public final void x0() {
        this.t.a.b(this);
    }
    
    @Override
    public final void y0() {
        this.t.a.j(this);
    }
}
