package unnamed;

public interface ValueCodec extends AnimationSpec {

    long encodeLong(float value, float start, float end);

    float decodeFloat(long encoded, float start, float end, float value);

    float encodeFloat(long encoded, float start, float end, float value);

    @Override
    default Controller vectorize(Config
                                                 spec) {
        return new ProjectorSessionController(this);
    }

    /**
     * Encodes the inputs to a long, then passes that long, with the same three floats, to
     * encodeFloat.
     */
    default float interpolate(float start, float end, float value) {
        long l = encodeLong(start, end, value);
        return encodeFloat(l, start, end, value);
    }
}
