/*
 * Checks the projector protocol's JSON codec by example. One full snapshot frame is decoded,
 * inspected and re-encoded to the exact same string. That frame is then the base for a state
 * delta, for a packed-field frame and for saved receiver state. PATTERN is embedded in
 * SNAPSHOT_FRAME, so its cells and palette are what every test's snapshot holds. Refusals go
 * through assertRefused, which also pins the message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import org.junit.Test;

/** The JSON protocol: snapshot frames, state deltas, packed frames, refused frames, saved state. */
public class ProtocolCodecTest {
    /**
     * A 3x2 grid in row order, so six cells; apart from the -1 in the fourth cell, every value is
     * an id from colors (1 or 2).
     */
    private static final String PATTERN = "{\"id\":\"p1\",\"width\":3,\"height\":2,\"cells\":[1,1,2,-1,2,2],"
            + "\"colors\":[{\"id\":1,\"argb\":-65536,\"name\":\"Red\"},{\"id\":2,\"argb\":-16776961,\"name\":\"Blue\"}],"
            + "\"name\":\"Heart\",\"options\":{\"layoutKey\":\"square29\"}}";
    /**
     * Revision 3 is the base that the delta frames below name as baseRevision; progress completes
     * cells 0 and 1, splits the six cells into two blocks of three and makes b1 active.
     */
    private static final String SNAPSHOT_FRAME = "{\"type\":\"snapshot\",\"protocol\":\"pixelprojector\",\"version\":1,"
            + "\"requestId\":\"r1\",\"sessionId\":\"s1\",\"revision\":3,\"snapshot\":{\"pattern\":" + PATTERN + ","
            + "\"progress\":{\"patternId\":\"p1\",\"selectedColorId\":1,\"completed\":[0,1],\"colorOrder\":[1,2],"
            + "\"blocks\":[{\"id\":\"b1\",\"cells\":[0,1,2]},{\"id\":\"b2\",\"cells\":[3,4,5]}],\"activeBlockId\":\"b1\"}}}";

    @Test
    public void snapshotFrameDecodesToTheModelAndEncodesBackUnchanged() {
        ProjectorMessage message = ProjectorStateCodec.decodeState(SNAPSHOT_FRAME);
        assertEquals("snapshot", message.type);
        assertEquals(3L, message.revision);
        GridLayout pattern = message.snapshot.pattern;
        assertEquals(Arrays.asList(1, 1, 2, -1, 2, 2), pattern.cells);
        assertEquals("square29", pattern.layoutKey);
        assertEquals("Blue", pattern.colors.get(1).name);
        Selection progress = message.snapshot.progress;
        assertEquals(Integer.valueOf(1), progress.selectedColorId);
        assertEquals("b2", progress.blocks.get(1).id);
        assertTrue(progress.completionAllowed);
        assertTrue(message.snapshot.isValid());
        // An exact string match means the encoder writes keys in the frame's order and adds
        // nothing: completionAllowed, absent from the frame yet read as true, is not written back.
        assertEquals(SNAPSHOT_FRAME, ProjectorStateCodec.encodeState(message, false));
        // A cell naming a colour the palette lacks makes the snapshot invalid.
        assertFalse(ProjectorStateCodec.decodeState(SNAPSHOT_FRAME.replace("[1,1,2,-1,2,2]", "[1,1,9,-1,2,2]")).snapshot.isValid());
    }

    @Test
    public void stateDeltaAppliesToTheSnapshotsProgress() {
        Selection progress = ProjectorStateCodec.decodeState(SNAPSHOT_FRAME).snapshot.progress;
        // selectedColorId and blocks replace the snapshot's values, an explicit null clears
        // activeBlockId, and completed travels beside changes rather than inside it.
        ProjectorMessage frame = ProjectorStateCodec.decodeState("{\"type\":\"state\",\"sessionId\":\"s1\",\"revision\":4,"
                + "\"stateDelta\":{\"baseRevision\":3,\"changes\":{\"selectedColorId\":2,\"activeBlockId\":null,"
                + "\"blocks\":[{\"id\":\"b3\",\"cells\":[4]}]},\"completed\":[0,1,4]}}");
        Selection applied = frame.stateDelta.applyTo(progress);
        assertEquals(Integer.valueOf(2), applied.selectedColorId);
        assertNull(applied.activeBlockId);
        assertEquals(Collections.singletonList(new ProjectorBlock("b3", Collections.singletonList(4))), applied.blocks);
        assertEquals(Arrays.asList(0, 1, 4), applied.completed);
        // Keys the delta does not name, such as colorOrder and patternId, come through from the
        // base progress unchanged.
        assertEquals(progress.colorOrder, applied.colorOrder);
        assertEquals("p1", applied.patternId);
        // A delta without completed keeps the completed cells; an unknown key is refused.
        assertEquals(progress.completed, new ProjectorStateDelta(3L, frame.stateDelta.changes, null).applyTo(progress).completed);
        // Decoding accepts the unknown key patternId; the refusal only comes when the delta is
        // applied.
        ProjectorStateDelta unknown = ProjectorStateCodec.decodeState(
                "{\"type\":\"state\",\"stateDelta\":{\"baseRevision\":3,\"changes\":{\"patternId\":\"p2\"}}}").stateDelta;
        assertThrows(IllegalArgumentException.class, () -> unknown.applyTo(progress));
    }

    @Test
    public void packedFramesRoundTrip() {
        // Packing as this example shows it: four 3s become 3*4, the ascending run 7,8,9,10 becomes
        // 7~10, and -1, 5 and 6 stay single values.
        assertEquals("3*4,7~10,-1,5,6", PackedFieldCodec.packList(Arrays.asList(3, 3, 3, 3, 7, 8, 9, 10, -1, 5, 6)));
        assertEquals(Arrays.asList(3, 3, 3, 3, 7, 8, 9, 10, -1, 5, 6), PackedFieldCodec.unpackList("3*4,7~10,-1,5,6"));
        ProjectorSnapshot snapshot = ProjectorStateCodec.decodeState(SNAPSHOT_FRAME).snapshot;
        SessionAction remote = new SessionAction("a1", "s1", "p1", "complete", 2, Arrays.asList(4, 5), 1, null, 0);
        ProjectorStateDelta delta = ProjectorStateCodec.decodeState("{\"type\":\"state\",\"stateDelta\":{\"baseRevision\":3,"
                + "\"changes\":{\"blocks\":[{\"id\":\"b3\",\"cells\":[4,5]}]},\"completed\":[0,1,2]}}").stateDelta;
        ProjectorMessage message = ProjectorMessage.copy(ProjectorStateCodec.decodeState(SNAPSHOT_FRAME), "s1", snapshot,
                snapshot.progress, delta, null, 0, 0.0, 0.0, remote, 1);
        // With packing on, the cells [1,1,2,-1,2,2] are written as 1*2,2,-1,2*2 and the delta's
        // completed [0,1,2] as 0~2, under cellsPacked and completedPacked, and the plain keys are
        // left out.
        String packed = ProjectorStateCodec.encodeState(message, true);
        assertTrue(packed, packed.contains("\"cellsPacked\":\"1*2,2,-1,2*2\"") && packed.contains("\"completedPacked\":\"0~2\""));
        assertFalse(packed, packed.contains("\"cells\"") || packed.contains("\"completed\""));
        // Decoding the packed text yields a message equal to the one encoded, so unpacking
        // restores every list in full.
        assertEquals(message, ProjectorStateCodec.decodeState(packed));
        // A count too large or a broken token is refused rather than expanded.
        assertThrows(IllegalArgumentException.class, () -> ProjectorStateCodec.decodeState(packed.replace("1*2,2,-1,2*2", "1*2000000000")));
        assertThrows(IllegalArgumentException.class, () -> ProjectorStateCodec.decodeState(packed.replace("1*2,2,-1,2*2", "1*x")));
    }

    @Test
    public void framesOutsideTheLimitsAreRefused() {
        // 4194304 chars of filler; wrapped in a frame, this is refused for its size alone.
        char[] filler = new char[4194304];
        Arrays.fill(filler, 'a');
        String big = "{\"type\":\"ping\",\"error\":\"" + new String(filler) + "\"}";
        assertRefused(big);
        // Under the limit in chars but over it in UTF-8 bytes.
        assertRefused("{\"type\":\"ping\",\"error\":\"" + new String(filler, 0, 1500000).replace('a', '\u20ac') + "\"}");
        assertRefused("{\"type\":\"ping\",\"protocol\":\"other\"}");
        assertRefused("{\"type\":\"ping\",\"version\":2}");
        // Each of these is over a length or count bound: a 33-char type, a 257-char sessionId, a
        // 129-char requestId, 101 capabilities.
        assertRefused("{\"type\":\"" + "t".repeat(33) + "\"}");
        assertRefused("{\"type\":\"ping\",\"sessionId\":\"" + "s".repeat(257) + "\"}");
        assertRefused("{\"type\":\"ping\",\"requestId\":\"" + "r".repeat(129) + "\"}");
        assertRefused("{\"type\":\"ping\",\"capabilities\":[" + String.join(",", Collections.nCopies(101, "\"c\"")) + "]}");
        // A 128-char requestId still decodes, so 129 is the first length refused.
        assertEquals("pong", ProjectorStateCodec.decodeState("{\"type\":\"pong\",\"requestId\":\"" + "r".repeat(128) + "\"}").type);
        // The size limit also holds on encoding: an error text of 4194304 chars makes encodeState
        // throw rather than produce the frame.
        ProjectorMessage tooLong = new ProjectorMessage("error", null, null, 0L, null, null, null, Collections.emptyList(), null, null, null,
                0.0, 0.0, 0.0, null, 0, new String(filler), 0);
        assertThrows(IllegalArgumentException.class, () -> ProjectorStateCodec.encodeState(tooLong, false));
    }

    @Test
    public void savedStateRoundTripsThroughTheLenientFormat() {
        ProjectorSnapshot snapshot = ProjectorStateCodec.decodeState(SNAPSHOT_FRAME).snapshot;
        // Keys are used as given; the four corners and the 0.8f value under the same key only need
        // to survive the round trip.
        LinkedHashMap calibrations = new LinkedHashMap();
        calibrations.put("grid-v4:square29:29:1920x1080", Arrays.asList(new Corner(0.1, 0.1), new Corner(0.9, 0.1),
                new Corner(0.9, 0.9), new Corner(0.1, 0.9)));
        LinkedHashMap gridSizes = new LinkedHashMap();
        gridSizes.put("physical:square29", 29);
        ProjectorReceiverSaved saved = new ProjectorReceiverSaved(ProjectorDisplay.copyWithPaused(new ProjectorDisplay(), false),
                calibrations, gridSizes, Collections.singletonList(new SessionAction("a1", "s1", "p1", "select", 2, null, 2, "b1", 0x20)),
                snapshot, "s1", "Living room", Collections.singletonMap("grid-v4:square29:29:1920x1080", 0.8f));
        KSerializer serializer = ProjectorReceiverSaved.Companion.serializer();
        // lenientFormat writes and reads the saved state; the round trip must give back an equal
        // object.
        String json = ProjectorStateCodec.lenientFormat.encodeToString(serializer, saved);
        assertEquals(saved, ProjectorStateCodec.lenientFormat.decodeFromString(serializer, json));
        // An unknown key is skipped rather than refused, and every field absent from the text
        // takes the no-argument constructor's default.
        assertEquals(new ProjectorReceiverSaved(), ProjectorStateCodec.lenientFormat.decodeFromString(serializer, "{\"future\":1}"));
    }

    private static void assertRefused(String frame) {
        // The refusal must come from a bare Kotlin require(), whose IllegalArgumentException
        // carries exactly Failed requirement., not from some other failure of the same type.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> ProjectorStateCodec.decodeState(frame));
        assertEquals("Failed requirement.", refused.getMessage());
    }
}
