/*
 * Adapts a single ValueCodec to FloatSpecs: get ignores the index and returns the same codec for
 * every position.
 */
package unnamed;

/**
 * Uses one float animation for every dimension. kind is the tag the constructor caller passes.
 */
public final class ValueCodecAdapter implements FloatSpecs {
    public final ValueCodec codec;
    public final byte kind;

    public ValueCodecAdapter(ValueCodec codec, byte kind) {
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public ValueCodec get(int index) {
        return codec;
    }
}
