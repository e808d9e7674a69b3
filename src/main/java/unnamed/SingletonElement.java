/*
 * Node element whose create returns a new SingletonNode on each call and whose update only casts
 * the node; equality is identity, paired with a constant hash.
 */
package unnamed;

final class SingletonElement extends NodeElement
{
    public static final SingletonElement INSTANCE=new SingletonElement();

    public SingletonElement() {
    }

    @Override
    public final ChainNode create() {
        return new SingletonNode();
    }

    @Override
    public final void update(final ChainNode node) {
        // The cast throws a ClassCastException if it is given a node of any other type.
        final SingletonNode singletonNode = (SingletonNode) node;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }
    
    @Override
    public final int hashCode() {
        return 1019320052;
    }
}
