/*
 * Converts ProjectorDisplay to and from a kotlinx.serialization structure. The static block builds
 * the shared descriptor once. deserialize reads elements in whatever order the input gives into
 * local variables and records in a bit mask which of them arrived. serialize writes elements in
 * index order and skips some that equal their default values. childSerializers gives the
 * serializer for each element, and element 15 comes from ProjectorDisplay's lazy table, so both
 * directions use the same serializer for patternPosition.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Writes and reads ProjectorDisplay as a structure of 16 elements. The element indices in the
 * descriptor, the decode switch, childSerializers and the constructor argument order must all
 * match.
 */
public final class ProjectorDisplaySerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it already exists when that block passes it
     * to the descriptor builder; moving it below the block would pass null.
     */
    public static final ProjectorDisplaySerializer INSTANCE = new ProjectorDisplaySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the count of 16 must agree with the addElement calls below, and the
        // order of those calls fixes each element's index.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.briroria.core.projector.protocol.ProjectorDisplay", INSTANCE, 16);
        // The true argument marks the element as optional, so input may leave it out.
        builder.addElement("paused", true);
        builder.addElement("brightness", true);
        builder.addElement("originalColors", true);
        builder.addElement("highlightRgb", true);
        builder.addElement("referenceVisible", true);
        builder.addElement("referenceBrightness", true);
        builder.addElement("hideCompleted", true);
        builder.addElement("showGrid", true);
        builder.addElement("legendVisible", true);
        builder.addElement("legendCompact", true);
        builder.addElement("legendScale", true);
        builder.addElement("legendX", true);
        builder.addElement("legendY", true);
        builder.addElement("completeOnColorChange", true);
        builder.addElement("clearOnWorkbenchExit", true);
        builder.addElement("patternPosition", true);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectorDisplaySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Only entry 15 of this lazy table is used, for patternPosition; primitive elements go
        // through the typed decode calls.
        Lazy[] childSerializers = ProjectorDisplay.childSerializers;
        Anchor patternPosition = null;
        float brightness = 0.0F;
        float legendScale = 0.0F;
        float legendX = 0.0F;
        float legendY = 0.0F;
        float referenceBrightness = 0.0F;
        // Bit i is set when element i was read, so input holding only brightness and showGrid ends
        // with 2 | 0x80 = 0x82; the mask reaches the constructor alongside every local, whether
        // decoded or still at its zero value.
        int bitMask = 0;
        boolean paused = false;
        boolean originalColors = false;
        int highlightRgb = 0;
        boolean referenceVisible = false;
        boolean hideCompleted = false;
        boolean showGrid = false;
        boolean legendVisible = false;
        boolean legendCompact = false;
        boolean completeOnColorChange = false;
        boolean clearOnWorkbenchExit = false;
        // The loop runs while this is non-zero; only the DECODE_DONE case sets it to 0.
        int reading = 1;
        // Elements may arrive in any order and any subset. Reading stops only at the end marker
        // DECODE_DONE.
        while (reading != 0) {
            // Returns the index of the next element present in the input, or DECODE_DONE when the
            // structure has no more elements.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    reading = 0;
                    continue;
                case 0:
                    paused = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    bitMask |= 1;
                    continue;
                case 1:
                    brightness = compositeDecoder.decodeFloatElement(descriptor, 1);
                    bitMask |= 2;
                    continue;
                case 2:
                    originalColors = compositeDecoder.decodeBooleanElement(descriptor, 2);
                    bitMask |= 4;
                    continue;
                case 3:
                    highlightRgb = compositeDecoder.decodeIntElement(descriptor, 3);
                    bitMask |= 8;
                    continue;
                case 4:
                    referenceVisible = compositeDecoder.decodeBooleanElement(descriptor, 4);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    referenceBrightness = compositeDecoder.decodeFloatElement(descriptor, 5);
                    bitMask |= 0x20;
                    continue;
                case 6:
                    hideCompleted = compositeDecoder.decodeBooleanElement(descriptor, 6);
                    bitMask |= 0x40;
                    continue;
                case 7:
                    showGrid = compositeDecoder.decodeBooleanElement(descriptor, 7);
                    bitMask |= 0x80;
                    continue;
                case 8:
                    legendVisible = compositeDecoder.decodeBooleanElement(descriptor, 8);
                    bitMask |= 0x100;
                    continue;
                case 9:
                    legendCompact = compositeDecoder.decodeBooleanElement(descriptor, 9);
                    bitMask |= 0x200;
                    continue;
                case 10:
                    legendScale = compositeDecoder.decodeFloatElement(descriptor, 10);
                    bitMask |= 0x400;
                    continue;
                case 11:
                    legendX = compositeDecoder.decodeFloatElement(descriptor, 11);
                    bitMask |= 0x800;
                    continue;
                case 12:
                    legendY = compositeDecoder.decodeFloatElement(descriptor, 12);
                    bitMask |= 0x1000;
                    continue;
                case 13:
                    completeOnColorChange = compositeDecoder.decodeBooleanElement(descriptor, 13);
                    bitMask |= 0x2000;
                    continue;
                case 14:
                    clearOnWorkbenchExit = compositeDecoder.decodeBooleanElement(descriptor, 14);
                    bitMask |= 0x4000;
                    continue;
                case 15:
                    // The current patternPosition is passed as the previous value, which is null
                    // unless element 15 already appeared earlier in the input.
                    patternPosition = compositeDecoder.decodeSerializableElement(descriptor, 15, (KSerializer) childSerializers[15].getValue(), patternPosition);
                    bitMask |= 0x8000;
                    continue;
                default:
                    // Any index outside 0 to 15 stops decoding with UnknownFieldException, and
                    // endStructure is then never called.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask comes first, followed by the 16 values in element index order; this order must
        // match the constructor's parameters.
        return new ProjectorDisplay(bitMask, paused, brightness, originalColors, highlightRgb, referenceVisible, referenceBrightness, hideCompleted, showGrid, legendVisible, legendCompact, legendScale, legendX, legendY, completeOnColorChange, clearOnWorkbenchExit, patternPosition);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ProjectorDisplay.childSerializers;
        // Entry i must be the serializer for element i; the array is created as KSerializer[], so
        // the cast on return succeeds.
        Object[] serializers = new KSerializer[16];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[0] = booleanSerializer;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        serializers[1] = floatSerializer;
        serializers[2] = booleanSerializer;
        serializers[3] = IntSerializer.INSTANCE;
        serializers[4] = booleanSerializer;
        serializers[5] = floatSerializer;
        serializers[6] = booleanSerializer;
        serializers[7] = booleanSerializer;
        serializers[8] = booleanSerializer;
        serializers[9] = booleanSerializer;
        serializers[10] = floatSerializer;
        serializers[11] = floatSerializer;
        serializers[12] = floatSerializer;
        serializers[13] = booleanSerializer;
        serializers[14] = booleanSerializer;
        // Calling getValue forces the lazy patternPosition serializer to be created if it does not
        // exist yet.
        serializers[15] = childSerializers[15].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any other type fails the cast with ClassCastException, and a null value fails at
        // getClass.
        ProjectorDisplay display = (ProjectorDisplay) value;
        display.getClass();
        boolean originalColors = display.originalColors;
        float brightness = display.brightness;
        boolean paused = display.paused;
        SerialDescriptor descriptor = ProjectorDisplaySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ProjectorDisplay.childSerializers;
        // Fields equal to their defaults are written only when the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !paused) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, paused);
        }
        // Float.compare is used against the default of 1.0: brightness 0.5 is written, 1.0 is
        // skipped unless defaults are requested, and NaN is always written because it does not
        // compare as 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || Float.compare(brightness, 1.0F) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 1, brightness);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || originalColors) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, originalColors);
        }
        int highlightRgb = display.highlightRgb;
        Anchor patternPosition = display.patternPosition;
        boolean clearOnWorkbenchExit = display.clearOnWorkbenchExit;
        boolean completeOnColorChange = display.completeOnColorChange;
        float legendScale = display.legendScale;
        boolean legendVisible = display.legendVisible;
        boolean showGrid = display.showGrid;
        boolean hideCompleted = display.hideCompleted;
        float referenceBrightness = display.referenceBrightness;
        boolean referenceVisible = display.referenceVisible;
        // highlightRgb has no default check and is always written, as are legendCompact, legendX
        // and legendY.
        compositeEncoder.encodeIntElement(descriptor, 3, highlightRgb);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || referenceVisible) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, referenceVisible);
        }
        // The default here is 0.15F, and only a float exactly equal to that value is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || Float.compare(referenceBrightness, 0.15F) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 5, referenceBrightness);
        }
        // hideCompleted defaults to true, so only false is written without the format's request.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || !hideCompleted) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, hideCompleted);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || showGrid) {
            compositeEncoder.encodeBooleanElement(descriptor, 7, showGrid);
        }
        // legendVisible also defaults to true and follows the same rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || !legendVisible) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, legendVisible);
        }
        // legendCompact is written unconditionally, so its key is present even when the format
        // omits defaults.
        compositeEncoder.encodeBooleanElement(descriptor, 9, display.legendCompact);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || Float.compare(legendScale, 1.0F) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 10, legendScale);
        }
        compositeEncoder.encodeFloatElement(descriptor, 11, display.legendX);
        compositeEncoder.encodeFloatElement(descriptor, 12, display.legendY);
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || completeOnColorChange) {
            compositeEncoder.encodeBooleanElement(descriptor, 13, completeOnColorChange);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || !clearOnWorkbenchExit) {
            compositeEncoder.encodeBooleanElement(descriptor, 14, clearOnWorkbenchExit);
        }
        // The check compares references, so any value other than the Anchor.Center instance is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || patternPosition != Anchor.Center) {
            compositeEncoder.encodeSerializableElement(descriptor, 15, (KSerializer) childSerializers[15].getValue(), patternPosition);
        }
        // Closes the structure opened by beginStructure, using the same descriptor.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor instance that serialize and deserialize use.
        return descriptor;
    }
}
