package unnamed;

/** Receives a failure (library code). */
public interface ha0 {
    void n(Throwable error);
}
