package unnamed;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.Unit;
import kotlin.time.Duration;
import kotlin.time.Instant;
import kotlin.uuid.Uuid;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.InstantSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UuidSerializer;

/**
 * Fixed lookup from class key to serializer for String, primitives and their arrays, unsigned
 * types, unit and Void.
 */
public abstract class TypeConverters {

    public static final MapBuilder CONVERTERS;

    static {
        MapBuilder map = new MapBuilder(8);
        map.put(ClassReferences.of(String.class), StringSerializer.INSTANCE);
        map.put(ClassReferences.of(char.class), CharSerializer.INSTANCE);
        map.put(ClassReferences.of(char[].class), CharArraySerializer.INSTANCE);
        map.put(ClassReferences.of(double.class), DoubleSerializer.INSTANCE);
        map.put(ClassReferences.of(double[].class), DoubleArraySerializer.INSTANCE);
        map.put(ClassReferences.of(float.class), FloatSerializer.INSTANCE);
        map.put(ClassReferences.of(float[].class), FloatArraySerializer.INSTANCE);
        map.put(ClassReferences.of(long.class), LongSerializer.INSTANCE);
        map.put(ClassReferences.of(long[].class), LongArraySerializer.INSTANCE);
        map.put(ClassReferences.of(ULong.class), ULongSerializer.INSTANCE);
        map.put(ClassReferences.of(int.class), IntSerializer.INSTANCE);
        map.put(ClassReferences.of(int[].class), IntArraySerializer.INSTANCE);
        map.put(ClassReferences.of(UInt.class), UIntSerializer.INSTANCE);
        map.put(ClassReferences.of(short.class), ShortSerializer.INSTANCE);
        map.put(ClassReferences.of(short[].class), ShortArraySerializer.INSTANCE);
        map.put(ClassReferences.of(UShort.class), UShortSerializer.INSTANCE);
        map.put(ClassReferences.of(byte.class), ByteSerializer.INSTANCE);
        map.put(ClassReferences.of(byte[].class), ByteArraySerializer.INSTANCE);
        map.put(ClassReferences.of(UByte.class), UByteSerializer.INSTANCE);
        map.put(ClassReferences.of(boolean.class), BooleanSerializer.INSTANCE);
        map.put(ClassReferences.of(boolean[].class), BooleanArraySerializer.INSTANCE);
        map.put(ClassReferences.of(Unit.class), UnitSerializer.INSTANCE);
        map.put(ClassReferences.of(Void.class), NothingSerializer.INSTANCE);

        // Optional entries are skipped when their classes are missing at runtime
        try {
            ClassKey duration = ClassReferences.of(Duration.class);
            // Touching a static member makes loading or initialisation of Duration fail inside
            // this try, so the entry is skipped instead of failing later.
            Duration.Companion companion = Duration.Companion;
            map.put(duration, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        // Each optional entry has its own try, so one missing class drops only its own serializer.
        try {
            map.put(ClassReferences.of(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            ClassKey instant = ClassReferences.of(Instant.class);
            // Reading Companion forces Instant to load and initialise within the try before its
            // entry is added.
            Instant.Companion companion = Instant.Companion;
            map.put(instant, InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        // Checked and flagged read-only only after the last put, so every entry above is included.
        map.checkIsMutable();
        map.isReadOnly = true;
        MapBuilder result = map;
        // An empty map is replaced by the shared EMPTY instance.
        if (result.size <= 0) {
            result = MapBuilder.EMPTY;
        }

        // Assigned once, so the map is built the first time TypeConverters is initialised.
        CONVERTERS = result;
    }
}
