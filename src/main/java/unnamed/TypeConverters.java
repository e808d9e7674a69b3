/*
 * Builds, once at class load, a read-only map from Kotlin classes to the built-in
 * kotlinx.serialization serializers. Twenty-three entries are added unconditionally. Seven more,
 * for Duration, the four unsigned array types, Uuid and Instant, are each added inside their own
 * NoClassDefFoundError guard. The map is then frozen, swapped for MapBuilder.EMPTY if empty, and
 * published as CONVERTERS.
 */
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
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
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
 * Fixed lookup from KClass to serializer for String, primitives and their arrays, unsigned
 * types, unit and Void.
 */
public abstract class TypeConverters {

    /**
     * Keys are KClass objects from Reflection.getOrCreateKotlinClass, so lookups need KClass
     * values for the same classes.
     */
    public static final MapBuilder CONVERTERS;

    static {
        MapBuilder map = new MapBuilder(8);
        // Each element type and its array type get separate keys, so char and char[] resolve to
        // CharSerializer and CharArraySerializer respectively.
        map.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(char.class), CharSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(double.class), DoubleSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(float.class), FloatSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(long.class), LongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // ULong, UInt, UShort and UByte have keys of their own, distinct from the signed
        // primitives.
        map.put(Reflection.getOrCreateKotlinClass(ULong.class), ULongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(int.class), IntSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UInt.class), UIntSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(short.class), ShortSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UShort.class), UShortSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(byte.class), ByteSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UByte.class), UByteSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(boolean.class), BooleanSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);

        // Optional entries are skipped when their classes are missing at runtime
        try {
            // NoClassDefFoundError is an Error, not an Exception, so only this explicit catch
            // stops it. An uncaught one would abort the static initializer and leave
            // TypeConverters itself unusable.
            KClass duration = Reflection.getOrCreateKotlinClass(Duration.class);
            // Touching a static member makes loading or initialisation of Duration fail inside
            // this try, so the entry is skipped instead of failing later.
            Duration.Companion companion = Duration.Companion;
            // The put comes after both references, so a failure in either one leaves the map
            // without a Duration key.
            map.put(duration, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        // Each optional entry has its own try, so one missing class drops only its own serializer.
        try {
            // If the class or its serializer cannot load, the throw happens before put runs, so no
            // half-made entry is left behind.
            map.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            // If Uuid fails to load, lookups for it find no serializer in CONVERTERS.
            map.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            KClass instant = Reflection.getOrCreateKotlinClass(Instant.class);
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
        // An empty map is replaced by the shared MapBuilder.EMPTY, so callers get that single
        // instance in that case.
        if (result.size <= 0) {
            result = MapBuilder.EMPTY;
        }

        // CONVERTERS is assigned only after freezing, and class initialisation completes before
        // other threads can read it, so no reader of this field sees the map before it is frozen.
        CONVERTERS = result;
    }
}
