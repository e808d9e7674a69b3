package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds ProjectorDisplay's lazily created child serializer (kind 29): the Anchor enum's. */
public final class ByteProvider implements Function0 {
    public final int kind;

    public ByteProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Anchor.Companion.serializer();
    }
}
