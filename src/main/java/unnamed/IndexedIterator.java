/*
 * Walks one of several source kinds through a single Iterator, switching on kind in hasNext and
 * next. Kind 0 reads a ReadOnlyList by count and get, kind 1 an Object array, and kind 2 wraps
 * another Iterator, pairing each element with its index in an IndexedValue. Kind 3 reads a
 * StackBuffer from its first item to its end. Kinds 4 to 6 box byte, int and long arrays, and any
 * other kind is treated as a short array. position is the cursor for every kind; remove is never
 * supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public class IndexedIterator implements Iterator, KMappedMarker
{
    public final byte kind;
    public final Object source;
    /**
     * For kind 3 this counts the items still to return; for all other kinds it is the next index
     * to read.
     */
    public int position;

    public IndexedIterator(final StackBuffer source) {
        super();
        this.kind = (byte)3;
        this.source = source;
        // Starts at the buffer's size so that hasNext's position greater than zero test counts
        // down to zero.
        this.position = source.size;
    }

    @Override
    public final boolean hasNext() {
        byte kind=this.kind;
        // Nested tests map kinds to sources: 0 list, 1 Object array, 2 Iterator, 3 buffer, 4
        // bytes, 5 ints, 6 longs, and anything else short.
        return (kind!=0?
                (kind!=1?
                (kind!=2?
                (kind!=3?
                (kind!=4?
                (kind!=5?
                (kind!=6?
                (this.position < ((short[]) this.source).length): this.position < ((long[]) this.source).length): this.position < ((int[]) this.source).length): this.position < ((byte[]) this.source).length): this.position > 0): ((Iterator)this.source).hasNext()): this.position < ((Object[]) this.source).length): this.position < ((ReadOnlyList) this.source).count());
    }

    @Override
    public final Object next() {
        byte kind=this.kind;
        if (kind!=0)
        {
            if (kind!=1)
            {
                if (kind!=2)
                {
                    if (kind==3) {
                        // Walks the buffer from its first item towards its end.
                        final StackBuffer buffer = (StackBuffer) this.source;
                        int index = buffer.size;
                        final int position = this.position;
                        this.position = position - 1;
                        // Converts the remaining count to an index. For size 3, position 3 reads
                        // items[0], then 2 reads items[1], then 1 reads items[2], and position 0
                        // ends iteration.
                        index -= position;
                        return buffer.items[index];
                    }
                    if (kind==4) {
                        int n=this.position;
                        if (n<((byte[])this.source).length)
                        {
                            this.position=n+1;
                            return new ByteBox(((byte[])this.source)[n]);
                        }
                        throw new NoSuchElementException(String.valueOf(n));
                    }
                    if (kind==5) {
                        int n=this.position;
                        if (n<((int[])this.source).length)
                        {
                            this.position=n+1;
                            return new IntBox(((int[])this.source)[n]);
                        }
                        throw new NoSuchElementException(String.valueOf(n));
                    }
                    if (kind==6) {
                        int n=this.position;
                        if (n<((long[])this.source).length)
                        {
                            this.position=n+1;
                            return new LongBox(((long[])this.source)[n]);
                        }
                        throw new NoSuchElementException(String.valueOf(n));
                    }
                    int n=this.position;
                    if (n<((short[])this.source).length)
                    {
                        this.position=n+1;
                        return new ShortBox(((short[])this.source)[n]);
                    }
                    throw new NoSuchElementException(String.valueOf(n));
                }
                int index=this.position;
                this.position=index+1;
                // Once the int cursor overflows past Integer.MAX_VALUE it turns negative, and the
                // index can no longer be represented, so this throws instead.
                if (index>=0)
                {
                    Object element=((Iterator)this.source).next();
                    return new IndexedValue(index, element);
                }
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int index = this.position;
            this.position = index + 1;
            try
            {
                return ((Object[])this.source)[index];
            }
            catch (final ArrayIndexOutOfBoundsException ex) {
                // Undoes the increment so that a failed next leaves the cursor where it was.
                this.position = this.position - 1;
                throw new NoSuchElementException(ex.getMessage());
            }
        }
        if (this.hasNext()) {
            final int index = this.position++;
            return ((ReadOnlyList) this.source).get(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        final byte kind = this.kind;
        if (kind == 0) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        if (kind != 1 && kind != 2 && kind != 3) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public IndexedIterator(final Object[] source) {
        super();
        this.kind = (byte)1;
        source.getClass();
        this.source = source;
    }
    
    public IndexedIterator(final Iterator source) {
        super();
        this.kind = (byte)2;
        source.getClass();
        this.source = source;
    }

    /**
     * Leaves position at 0, so array and list kinds start at their first element.
     */
    public IndexedIterator(Object source,byte kind)
    {
        this.kind=kind;
        this.source=source;
    }
}
