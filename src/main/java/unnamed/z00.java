/*
 * Holds an owner, a flag that starts false, and a new vp instance.
 */
package unnamed;

public final class z00
{
    public boolean b = false;
    public final vp c = new vp();
    public final tu owner;
    
    public z00(final tu owner) {
        this.owner = owner;
    }
}
