package unnamed;

/**
 * A scatter set (library code): c the element slots, a the metadata words (one byte per slot,
 * below 128 when occupied); a() empties it.
 */
public abstract class ml0 {
    public Object[] c;
    public long[] a;

    public abstract void a();
}
