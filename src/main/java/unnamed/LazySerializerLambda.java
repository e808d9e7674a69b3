package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

/** Builds ProjectorStateDelta's lazily created child serializer (kind 8): the completed cell list. */
public final class LazySerializerLambda implements Function0 {
    public final int kind;

    public LazySerializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ArrayListSerializer(IntSerializer.INSTANCE);
    }
}
