package unnamed;

/** A two-argument function (kotlin Function2 under the name f). */
public interface b20 {
    Object f(Object first, Object second);
}
