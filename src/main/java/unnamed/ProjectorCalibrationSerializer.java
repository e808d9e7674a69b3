package unnamed;

import java.util.List;

/**
 * Serializer for CalibrationState with 13 elements. An element's index must be the same in
 * childSerializers, deserialize, serialize and the descriptor block below, or fields are read into
 * the wrong slots.
 */
public final class ProjectorCalibrationSerializer implements StructSerializer {
    public static final ProjectorCalibrationSerializer INSTANCE;
    private static final SerialDecoder descriptor;

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] childSerializers = CalibrationState.childSerializers;
        // Slot i is the serializer for element i. Slot 0 reuses the corners serializer that
        // CalibrationState creates lazily, so both share one instance.
        Object[] serializers = new ValueSerializer[13];
        serializers[0] = childSerializers[0].getValue();
        serializers[1] = IntValueSerializer.INSTANCE;
        serializers[2] = BooleanValueSerializer.INSTANCE;
        serializers[3] = BooleanValueSerializer.INSTANCE;
        serializers[4] = StringValueSerializer.INSTANCE;
        serializers[5] = IntValueSerializer.INSTANCE;
        serializers[6] = IntValueSerializer.INSTANCE;
        serializers[7] = BooleanValueSerializer.INSTANCE;
        serializers[8] = IntValueSerializer.INSTANCE;
        serializers[9] = FloatSerializer.INSTANCE;
        serializers[10] = BooleanValueSerializer.INSTANCE;
        serializers[11] = IntValueSerializer.INSTANCE;
        // Element 12 is nullable, so a null moveStepPixelsExact can be written and read back as
        // null.
        serializers[12] = SerializerFunctions.nullable(DoubleValueSerializer.INSTANCE);
        return (ValueSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialDecoder desc = descriptor;
        StructureDecoder decos = decoder.beginStructure(desc);
        LazyValue[] childSerializers = CalibrationState.childSerializers;
        List corners = null;
        Double moveStepPixelsExact = null;
        String key = null;
        float cellFillScale = 0.0f;
        int selected = 0;
        int viewportWidth = 0;
        int viewportHeight = 0;
        int gridSize = 0;
        int moveStepPixels = 0;
        boolean editing = false;
        boolean calibrated = false;
        boolean controlsVisible = false;
        boolean moveWholeBoard = false;
        // Bit i is set when element i was read; for example, reading only corners and
        // moveStepPixelsExact gives 0x1001. The locals start at 0, false or null, not at the
        // defaults that serialize leaves out (cellFillScale 1.0f, moveStepPixels 1,
        // controlsVisible true). The mask passed to CalibrationState is therefore the only record
        // of which values were really read.
        int mask = 0;
        boolean go = true;
        while (go) {
            // An index of -1 ends the loop. Any index outside 0..12 throws UnknownIndexException.
            int dec = decos.nextElementIndex(desc);
            switch (dec) {
                case -1: go = false; break;
                case 0: corners = (List) decos.readSerializable(desc, 0, (ValueSerializer) childSerializers[0].getValue(), corners); mask |= 0x1; break;
                case 1: selected = decos.readInt(desc, 1); mask |= 0x2; break;
                case 2: editing = decos.readBoolean(desc, 2); mask |= 0x4; break;
                case 3: calibrated = decos.readBoolean(desc, 3); mask |= 0x8; break;
                case 4: key = decos.readString(desc, 4); mask |= 0x10; break;
                case 5: viewportWidth = decos.readInt(desc, 5); mask |= 0x20; break;
                case 6: viewportHeight = decos.readInt(desc, 6); mask |= 0x40; break;
                case 7: controlsVisible = decos.readBoolean(desc, 7); mask |= 0x80; break;
                case 8: gridSize = decos.readInt(desc, 8); mask |= 0x100; break;
                case 9: cellFillScale = decos.readFloat(desc, 9); mask |= 0x200; break;
                case 10: moveWholeBoard = decos.readBoolean(desc, 10); mask |= 0x400; break;
                case 11: moveStepPixels = decos.readInt(desc, 11); mask |= 0x800; break;
                case 12: moveStepPixelsExact = (Double) decos.readNullable(desc, 12, DoubleValueSerializer.INSTANCE, moveStepPixelsExact); mask |= 0x1000; break;
                default: throw new UnknownIndexException(dec);
            }
        }
        decos.endStructure(desc);
        return new CalibrationState(mask, corners, selected, editing, calibrated, key, viewportWidth, viewportHeight, controlsVisible, gridSize, cellFillScale, moveWholeBoard, moveStepPixels, moveStepPixelsExact);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        CalibrationState calibration = (CalibrationState) value;
        String key = calibration.key;
        float cellFillScale = calibration.cellFillScale;
        boolean controlsVisible = calibration.controlsVisible;
        int gridSize = calibration.gridSize;
        int moveStepPixels = calibration.moveStepPixels;
        boolean calibrated = calibration.calibrated;
        boolean moveWholeBoard = calibration.moveWholeBoard;
        Double moveStepPixelsExact = calibration.moveStepPixelsExact;
        boolean editing = calibration.editing;
        int viewportWidth = calibration.viewportWidth;
        int selected = calibration.selectedCorner;
        int viewportHeight = calibration.viewportHeight;
        List corners = calibration.corners;
        SerialDecoder desc = descriptor;
        StructureEncoder output = encoder.beginStructure(desc);
        LazyValue[] childSerializers = CalibrationState.childSerializers;
        // Fields holding their default value are only written when the format asks for defaults
        if (output.shouldEncodeDefaults(desc) || !ObjectUtils.areEqual(corners, EmptyList.INSTANCE)) {
            output.writeSerializable(desc, 0, (ValueSerializer) childSerializers[0].getValue(), corners);
        }
        if (output.shouldEncodeDefaults(desc) || selected != 0) {
            // writeInt takes the index first and the descriptor last, unlike writeBoolean and
            // writeString.
            output.writeInt(1, selected, desc);
        }
        if (output.shouldEncodeDefaults(desc) || editing) {
            output.writeBoolean(desc, 2, editing);
        }
        if (output.shouldEncodeDefaults(desc) || calibrated) {
            output.writeBoolean(desc, 3, calibrated);
        }
        if (output.shouldEncodeDefaults(desc) || !ObjectUtils.areEqual(key, "")) {
            output.writeString(desc, 4, key);
        }
        if (output.shouldEncodeDefaults(desc) || viewportWidth != 0) {
            output.writeInt(5, viewportWidth, desc);
        }
        if (output.shouldEncodeDefaults(desc) || viewportHeight != 0) {
            output.writeInt(6, viewportHeight, desc);
        }
        // The default for controlsVisible is true, so only false is written.
        if (output.shouldEncodeDefaults(desc) || !controlsVisible) {
            output.writeBoolean(desc, 7, controlsVisible);
        }
        if (output.shouldEncodeDefaults(desc) || gridSize != 0) {
            output.writeInt(8, gridSize, desc);
        }
        // The default is 1.0f. Float.compare is used, so a NaN scale always counts as non-default
        // and is written.
        if (output.shouldEncodeDefaults(desc) || Float.compare(cellFillScale, 1.0f) != 0) {
            output.writeFloat(desc, 9, cellFillScale);
        }
        if (output.shouldEncodeDefaults(desc) || moveWholeBoard) {
            output.writeBoolean(desc, 10, moveWholeBoard);
        }
        // The default step is 1, not 0.
        if (output.shouldEncodeDefaults(desc) || moveStepPixels != 1) {
            output.writeInt(11, moveStepPixels, desc);
        }
        // The default for the exact step is null; any non-null value is written, including 0.0.
        if (output.shouldEncodeDefaults(desc) || moveStepPixelsExact != null) {
            output.writeNullable(desc, 12, DoubleValueSerializer.INSTANCE, moveStepPixelsExact);
        }
        output.endStructure(desc);
    }

    @Override
    public final SerialDecoder getDescriptor() {
        return descriptor;
    }

    static {
        ProjectorCalibrationSerializer instance = new ProjectorCalibrationSerializer();
        INSTANCE = instance;
        // The serial name and the order of the addElement calls fix each element's name and index.
        // All 13 elements are flagged true, matching serialize, which may leave any of them out.
        DescriptorBuilder descriptor_pair = new DescriptorBuilder("com.briroria.core.projector.protocol.ProjectorCalibration", instance, 13);
        descriptor_pair.addElement("corners", true);
        descriptor_pair.addElement("selectedCorner", true);
        descriptor_pair.addElement("editing", true);
        descriptor_pair.addElement("calibrated", true);
        descriptor_pair.addElement("key", true);
        descriptor_pair.addElement("viewportWidth", true);
        descriptor_pair.addElement("viewportHeight", true);
        descriptor_pair.addElement("controlsVisible", true);
        descriptor_pair.addElement("gridSize", true);
        descriptor_pair.addElement("cellFillScale", true);
        descriptor_pair.addElement("moveWholeBoard", true);
        descriptor_pair.addElement("moveStepPixels", true);
        descriptor_pair.addElement("moveStepPixelsExact", true);
        descriptor = descriptor_pair;
    }
}
