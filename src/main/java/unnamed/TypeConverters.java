package unnamed;

import kotlinx.serialization.internal.FloatSerializer;

/**
 * Fixed lookup from class key to converter for String, primitives and their arrays, unsigned
 * types, unit and Void.
 */
public abstract class TypeConverters {

    public static final ConverterMap CONVERTERS;

    static {
        ConverterMap map = new ConverterMap(8);
        map.put(ClassReferences.of(String.class), StringConverter.INSTANCE);
        map.put(ClassReferences.of(char.class), CharConverter.INSTANCE);
        map.put(ClassReferences.of(char[].class), CharArrayConverter.INSTANCE);
        map.put(ClassReferences.of(double.class), DoubleConverter.INSTANCE);
        map.put(ClassReferences.of(double[].class), DoubleArrayConverter.INSTANCE);
        map.put(ClassReferences.of(float.class), FloatSerializer.INSTANCE);
        map.put(ClassReferences.of(float[].class), FloatArrayConverter.INSTANCE);
        map.put(ClassReferences.of(long.class), LongConverter.INSTANCE);
        map.put(ClassReferences.of(long[].class), LongArrayConverter.INSTANCE);
        map.put(ClassReferences.of(UnsignedLong.class), UnsignedLongConverter.INSTANCE);
        map.put(ClassReferences.of(int.class), IntConverter.INSTANCE);
        map.put(ClassReferences.of(int[].class), IntArrayConverter.INSTANCE);
        map.put(ClassReferences.of(UnsignedInt.class), UnsignedIntConverter.INSTANCE);
        map.put(ClassReferences.of(short.class), ShortConverter.INSTANCE);
        map.put(ClassReferences.of(short[].class), ShortArrayConverter.INSTANCE);
        map.put(ClassReferences.of(UnsignedShort.class), UnsignedShortConverter.INSTANCE);
        map.put(ClassReferences.of(byte.class), ByteConverter.INSTANCE);
        map.put(ClassReferences.of(byte[].class), ByteArrayConverter.INSTANCE);
        map.put(ClassReferences.of(UnsignedByte.class), UnsignedByteConverter.INSTANCE);
        map.put(ClassReferences.of(boolean.class), BooleanConverter.INSTANCE);
        map.put(ClassReferences.of(boolean[].class), BooleanArrayConverter.INSTANCE);
        map.put(ClassReferences.of(UnitValue.class), UnitConverter.INSTANCE);
        map.put(ClassReferences.of(Void.class), VoidConverter.INSTANCE);

        // Optional entries are skipped when their classes are missing at runtime
        try {
            ClassKey options = ClassReferences.of(OptionalType.class);
            // Touching a static member makes loading or initialisation of OptionalType fail inside
            // this try, so the entry is skipped instead of failing later.
            OptionalTypeCompanion companion = OptionalType.companion;
            map.put(options, OptionalConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        // Each optional entry has its own try, so one missing class drops only its own converter.
        try {
            map.put(ClassReferences.of(UnsignedLongArray.class), UnsignedLongArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UnsignedIntArray.class), UnsignedIntArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UnsignedShortArray.class), UnsignedShortArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(UnsignedByteArray.class), UnsignedByteArrayConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            map.put(ClassReferences.of(DurationValue.class), DurationConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            ClassKey rect = ClassReferences.of(RectValue.class);
            // Reading DEFAULT forces RectValue to load and initialise within the try before its
            // entry is added.
            RectValue instance = RectValue.DEFAULT;
            map.put(rect, RectConverter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        // Sealed and flagged locked only after the last put, so every entry above is included.
        map.seal();
        map.locked = true;
        ConverterMap result = map;
        // An empty map is replaced by the shared EMPTY instance.
        if (result.size <= 0) {
            result = ConverterMap.EMPTY;
        }

        // Assigned once, so the map is built the first time TypeConverters is initialised.
        CONVERTERS = result;
    }
}
