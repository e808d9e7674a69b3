/*
 * Immutable: code is set once by the constructor and has no setter.
 */
package unnamed;

/**
 * A function object selected by a code byte (ComposeScopeBase keeps one with code 27).
 */
public final class ByteFunction {
    public final byte code;

    public ByteFunction(byte code) {
        this.code = code;
    }
}
