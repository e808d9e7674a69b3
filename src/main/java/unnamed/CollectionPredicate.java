/*
 * Predicate over a captured collection whose byte kind picks the test: kinds 0 and 1 test
 * membership, and any other kind narrows the argument list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final byte kind;
    public final Collection collection;

    public CollectionPredicate(Collection collection, byte kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        Collection collection = this.collection;
        boolean result;
        switch (this.kind) {
            case 0:
                result = collection.contains(o);
                break;
            case 1:
                result = collection.contains(o);
                break;
            default:
                // Mutates the argument list and yields true only if it removed an element.
                result = ((List) o).retainAll(collection);
                break;
        }
        return result;
    }
}
