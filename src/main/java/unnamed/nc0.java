package unnamed;

/**
 * A serializer: c writes a value to an encoder, a reads one from a decoder, d is its descriptor.
 */
public interface nc0 {
    void c(pv encoder, Object value);

    Object a(kp decoder);

    va1 d();
}
