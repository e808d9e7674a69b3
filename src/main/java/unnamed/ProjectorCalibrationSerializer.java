/*
 * Encodes and decodes CalibrationState through kotlinx.serialization, using a 13-element
 * descriptor built in the static block. childSerializers, the decode switch, the encode sequence
 * and the descriptor all share the same element indices, so moving one field means changing all
 * four. Decoding accepts elements in any order, sets mask bit n for each element n it reads, and
 * passes the mask with the values to CalibrationState. Encoding leaves out elements equal to their
 * defaults: empty corners, zero ints, false flags, empty key, fill scale 1.0, step 1 and a null
 * exact step, and for controlsVisible the default is true.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProjectorCalibrationSerializer implements GeneratedSerializer {
    /**
     * Sole instance. It is assigned in the static block before the descriptor is built, because
     * the descriptor constructor takes it as its generated serializer.
     */
    public static final ProjectorCalibrationSerializer INSTANCE;
    /**
     * The serial names and their order, set in the static block, define element indices 0 to 12
     * for every method below.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0's serializer comes from CalibrationState's shared lazy array; the remaining
        // twelve are fixed library serializers listed in index order.
        Lazy[] childSerializers = CalibrationState.childSerializers;
        Object[] serializers = new KSerializer[13];
        serializers[0] = childSerializers[0].getValue();
        serializers[1] = IntSerializer.INSTANCE;
        serializers[2] = BooleanSerializer.INSTANCE;
        serializers[3] = BooleanSerializer.INSTANCE;
        serializers[4] = StringSerializer.INSTANCE;
        serializers[5] = IntSerializer.INSTANCE;
        serializers[6] = IntSerializer.INSTANCE;
        serializers[7] = BooleanSerializer.INSTANCE;
        serializers[8] = IntSerializer.INSTANCE;
        serializers[9] = FloatSerializer.INSTANCE;
        serializers[10] = BooleanSerializer.INSTANCE;
        serializers[11] = IntSerializer.INSTANCE;
        // getNullable wraps the double serializer so element 12 can carry null.
        serializers[12] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] childSerializers = CalibrationState.childSerializers;
        // These are the starting values for elements absent from the input; whether an element was
        // actually read is known only from mask.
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
        // Bit n of mask mirrors element n. For example, input holding only selectedCorner and
        // gridSize leaves mask = 0x2 | 0x100 = 0x102.
        int mask = 0;
        boolean go = true;
        while (go) {
            // DECODE_DONE ends the loop. Any index outside 0..12 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: go = false; break;
                // The current corners value is handed in as the previous value, so a repeated
                // element is decoded with the earlier one available.
                case 0: corners = composite.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), corners); mask |= 0x1; break;
                case 1: selected = composite.decodeIntElement(desc, 1); mask |= 0x2; break;
                case 2: editing = composite.decodeBooleanElement(desc, 2); mask |= 0x4; break;
                case 3: calibrated = composite.decodeBooleanElement(desc, 3); mask |= 0x8; break;
                case 4: key = composite.decodeStringElement(desc, 4); mask |= 0x10; break;
                case 5: viewportWidth = composite.decodeIntElement(desc, 5); mask |= 0x20; break;
                case 6: viewportHeight = composite.decodeIntElement(desc, 6); mask |= 0x40; break;
                case 7: controlsVisible = composite.decodeBooleanElement(desc, 7); mask |= 0x80; break;
                case 8: gridSize = composite.decodeIntElement(desc, 8); mask |= 0x100; break;
                case 9: cellFillScale = composite.decodeFloatElement(desc, 9); mask |= 0x200; break;
                case 10: moveWholeBoard = composite.decodeBooleanElement(desc, 10); mask |= 0x400; break;
                case 11: moveStepPixels = composite.decodeIntElement(desc, 11); mask |= 0x800; break;
                // Null is a valid decoded value here and the bit is still set, so mask tells an
                // explicit null apart from an absent element.
                case 12: moveStepPixelsExact = composite.decodeNullableSerializableElement(desc, 12, DoubleSerializer.INSTANCE, moveStepPixelsExact); mask |= 0x1000; break;
                default: throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before constructing, so the decoder has consumed the whole
        // object first.
        composite.endStructure(desc);
        return new CalibrationState(mask, corners, selected, editing, calibrated, key, viewportWidth, viewportHeight, controlsVisible, gridSize, cellFillScale, moveWholeBoard, moveStepPixels, moveStepPixelsExact);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a CalibrationState fails this cast with ClassCastException before
        // anything is written.
        CalibrationState calibration = (CalibrationState) value;
        // CalibrationState's field names differ from the serial names: gridKey is written as key,
        // fillScale as cellFillScale, activeCorner as selectedCorner, calibrating as editing,
        // viewWidth and viewHeight as the viewport pair, moveAll as moveWholeBoard, and stepPixels
        // and stepFraction as moveStepPixels and moveStepPixelsExact.
        String key = calibration.gridKey;
        float cellFillScale = calibration.fillScale;
        boolean controlsVisible = calibration.controlsVisible;
        int gridSize = calibration.gridSize;
        int moveStepPixels = calibration.stepPixels;
        boolean calibrated = calibration.calibrated;
        boolean moveWholeBoard = calibration.moveAll;
        Double moveStepPixelsExact = calibration.stepFraction;
        boolean editing = calibration.calibrating;
        int viewportWidth = calibration.viewWidth;
        int selected = calibration.activeCorner;
        int viewportHeight = calibration.viewHeight;
        List corners = calibration.corners;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] childSerializers = CalibrationState.childSerializers;
        // Fields holding their default value are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(corners, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), corners);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || selected != 0) {
            output.encodeIntElement(desc, 1, selected);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || editing) {
            output.encodeBooleanElement(desc, 2, editing);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || calibrated) {
            output.encodeBooleanElement(desc, 3, calibrated);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(key, "")) {
            output.encodeStringElement(desc, 4, key);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || viewportWidth != 0) {
            output.encodeIntElement(desc, 5, viewportWidth);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || viewportHeight != 0) {
            output.encodeIntElement(desc, 6, viewportHeight);
        }
        // The test is inverted because controlsVisible defaults to true: a visible state is
        // skipped and false is written.
        if (output.shouldEncodeElementDefault(desc, 7) || !controlsVisible) {
            output.encodeBooleanElement(desc, 7, controlsVisible);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || gridSize != 0) {
            output.encodeIntElement(desc, 8, gridSize);
        }
        // Float.compare is checked against the default 1.0f, so any other value, NaN included, is
        // written.
        if (output.shouldEncodeElementDefault(desc, 9) || Float.compare(cellFillScale, 1.0f) != 0) {
            output.encodeFloatElement(desc, 9, cellFillScale);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || moveWholeBoard) {
            output.encodeBooleanElement(desc, 10, moveWholeBoard);
        }
        // The step default is 1, so a step of 0 is written.
        if (output.shouldEncodeElementDefault(desc, 11) || moveStepPixels != 1) {
            output.encodeIntElement(desc, 11, moveStepPixels);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || moveStepPixelsExact != null) {
            output.encodeNullableSerializableElement(desc, 12, DoubleSerializer.INSTANCE, moveStepPixelsExact);
        }
        // The structure is ended on the same encoder that began it, after all thirteen checks.
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ProjectorCalibrationSerializer instance = new ProjectorCalibrationSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroria.core.projector.protocol.ProjectorCalibration", instance, 13);
        // Every element is added as optional (true), which is why decoding accepts input lacking
        // any of them. The call order assigns the indices used above.
        serialDescriptor.addElement("corners", true);
        serialDescriptor.addElement("selectedCorner", true);
        serialDescriptor.addElement("editing", true);
        serialDescriptor.addElement("calibrated", true);
        serialDescriptor.addElement("key", true);
        serialDescriptor.addElement("viewportWidth", true);
        serialDescriptor.addElement("viewportHeight", true);
        serialDescriptor.addElement("controlsVisible", true);
        serialDescriptor.addElement("gridSize", true);
        serialDescriptor.addElement("cellFillScale", true);
        serialDescriptor.addElement("moveWholeBoard", true);
        serialDescriptor.addElement("moveStepPixels", true);
        serialDescriptor.addElement("moveStepPixelsExact", true);
        descriptor = serialDescriptor;
    }
}
