package unnamed;

/**
 * A one-argument function (an observer of read or written state objects).
 */
public interface x10 {
    Object h(Object o);
}
