/*
 * Exercises the session protocol without a network. Each frame is written with single quotes,
 * turned into JSON, decoded by ProjectorStateCodec and handed straight to the receiver's session
 * controller, and the tests inspect the reply list it returns. The controller's state is read back
 * as SessionState after each step, so revision, progress, calibration and pending actions are
 * observed directly. Calibration needs a view size, which resize supplies by writing a resized
 * CalibrationState into the controller and asking it to rebuild the grid. Saving is checked by
 * building a second ProjectorReceiver on the same application, and failWrites swaps the
 * preferences so that every commit fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session protocol through the session controller that ProjectorReceiver builds: frames in
 * revision order, calibration saved and restored, rename, remote steps, pending actions and each
 * refusal. Frames are decoded as the server decodes them ('quotes' stand for JSON quotes).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {
    /**
     * A 4x2 pattern. Cells 0 to 7 hold 1,1,2,2,1,2,-1,2, so colour 1 sits at indices 0, 1 and 4.
     */
    private static final String PATTERN = "'pattern':{'id':'p1','width':4,'height':2,'cells':[1,1,2,2,1,2,-1,2],"
            + "'colors':[{'id':1,'argb':-65536,'name':'Red'},{'id':2,'argb':-16776961,'name':'Blue'}],"
            + "'options':{'layoutKey':'sq'}}";
    /**
     * The progress quoted both by the snapshot and by every remote step: colour 1 selected, with
     * order 1 then 2.
     */
    private static final String PROGRESS = "'patternId':'p1','selectedColorId':1,'colorOrder':[1,2]";
    /**
     * Session s1 at revision 3; most tests start from this frame.
     */
    private static final String SNAPSHOT = "{'type':'snapshot','sessionId':'s1','revision':3,'snapshot':{" + PATTERN
            + ",'progress':{" + PROGRESS + "}}}";

    private Application app;
    private ProjectorReceiver receiver;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        // A fresh receiver per test. It shares the application's storage with any receiver built
        // later in the same test.
        receiver = new ProjectorReceiver(app);
    }

    @Test
    public void snapshotAndDeltaFramesApplyInRevisionOrder() {
        // A snapshot is answered with an ack carrying its revision, then a status.
        List<ProjectorMessage> replies = send(receiver, SNAPSHOT);
        assertEquals(Arrays.asList("ack", "status"), types(replies));
        assertEquals(3L, replies.get(0).revision);
        // A delta on base 3 moves the session to revision 4. It selects colour 2 and marks cells 2
        // and 3 completed.
        replies = send(receiver, "{'type':'state','sessionId':'s1','revision':4,'stateDelta':{'baseRevision':3,"
                + "'changes':{'selectedColorId':2},'completed':[2,3]}}");
        assertEquals(4L, replies.get(0).revision);
        assertEquals(Integer.valueOf(2), state(receiver).snapshot.progress.selectedColorId);
        assertEquals(Arrays.asList(2, 3), state(receiver).snapshot.progress.completed);
        // A frame at or below the current revision is only acknowledged; a delta on another base,
        // or a frame with neither delta nor state, is refused.
        assertEquals(Collections.singletonList("ack"),
                types(send(receiver, "{'type':'state','sessionId':'s1','revision':4,'state':{" + PROGRESS + "}}")));
        assertEquals(Integer.valueOf(2), state(receiver).snapshot.progress.selectedColorId);
        // Base 5 does not match the current revision 4.
        assertEquals("state_base_mismatch", error("{'type':'state','sessionId':'s1','revision':6,'stateDelta':{'baseRevision':5}}"));
        // Revision 6 carries neither state nor stateDelta.
        assertEquals("invalid_frame", error("{'type':'state','sessionId':'s1','revision':6}"));
        // Neither refused frame moved the revision.
        assertEquals(4L, state(receiver).revision);
    }

    @Test
    public void calibrationIsEditedSavedAndRestoredByANewReceiver() {
        send(receiver, SNAPSHOT);
        // Gives the projection a 1000x800 view; without it there is no grid.
        resize(receiver, 1000, 800);
        // No saved corners for this grid yet: it starts in calibration with default corners.
        CalibrationState fresh = state(receiver).calibration;
        assertTrue(fresh.calibrating);
        // The key combines the pattern's layoutKey sq with the view size, so saved corners are
        // looked up per layout and size.
        assertEquals("grid-v4:sq:52:1000x800", fresh.gridKey);
        send(receiver, control("calibrate", ""));
        send(receiver, control("corner", ",'corner':2"));
        send(receiver, control("nudge", ",'corner':2,'dx':10,'dy':-8"));
        send(receiver, control("calibration_confirm", ""));
        // After corner 2 was picked, the first confirm advances to corner 3; the second confirm
        // ends calibration.
        assertEquals(3, state(receiver).calibration.activeCorner);
        send(receiver, control("calibration_confirm", ""));
        CalibrationState saved = state(receiver).calibration;
        assertFalse(saved.calibrating);
        assertTrue(saved.calibrated);
        assertFalse(state(receiver).display.paused);
        // Corner 2 moved 10 px right and 8 px up on the 1000x800 view; the others stayed.
        assertEquals(fresh.corners.get(2).x + 0.01, saved.corners.get(2).x, 1e-9);
        assertEquals(fresh.corners.get(2).y - 0.01, saved.corners.get(2).y, 1e-9);
        assertEquals(fresh.corners.subList(0, 2), saved.corners.subList(0, 2));

        ProjectorReceiver restarted = new ProjectorReceiver(app);
        // The saved map is keyed by gridKey and holds the confirmed corners.
        assertEquals(saved.corners, ((ProjectorReceiverSaved) restarted.store.store).calibrations.get(saved.gridKey));
        // Snapshot and size must both be given again before the grid and its stored corners apply.
        send(restarted, SNAPSHOT);
        resize(restarted, 1000, 800);
        CalibrationState restored = state(restarted).calibration;
        assertEquals(saved.corners, restored.corners);
        assertTrue(restored.calibrated);
        assertFalse(restored.calibrating);
    }

    @Test
    public void renameRemoteStepsAndPendingActions() {
        // Rename needs no session; the name is cleaned, reported and kept.
        ProjectorMessage status = send(receiver, "{'type':'control','action':'rename','deviceName':'  Living \\n room '}").get(0);
        // '  Living \n room ' becomes 'Living room': the outer spaces go, and the inner run of
        // newline and spaces becomes one space.
        assertEquals("Living room", status.deviceName);
        assertEquals("Living room", ((ProjectorReceiverSaved) new ProjectorReceiver(app).store.store).deviceName);

        send(receiver, SNAPSHOT);
        resize(receiver, 1000, 800);
        // Size and calibration come first, because remote steps are refused as remote_unavailable
        // before a view size exists.
        send(receiver, control("save_calibration", ""));
        // "next" selects the next colour of colorOrder; "complete" completes the selected colour's open cells.
        List<ProjectorMessage> replies = send(receiver, remote("next"));
        assertEquals(Arrays.asList("remote", "status"), types(replies));
        SessionAction select = replies.get(0).remote;
        assertEquals("select", select.kind);
        // From selected colour 1, the next colour in colorOrder [1,2] is 2.
        assertEquals(2, select.color);
        SessionAction complete = send(receiver, remote("complete")).get(0).remote;
        assertEquals("complete", complete.kind);
        // The quoted progress still selects colour 1, so complete lists colour 1's open cells: 0,
        // 1 and 4.
        assertEquals(Arrays.asList(0, 1, 4), complete.cells);
        // Both steps stay pending until the phone confirms them, and end is refused while any of
        // them wait.
        assertEquals(Arrays.asList(select, complete), state(receiver).pendingActions);
        assertEquals("pending_actions", error("{'type':'end'}"));
        // The phone confirms the completion by listing it with its cells done; the select stays.
        send(receiver, "{'type':'state','sessionId':'s1','revision':4,'eventIds':['" + complete.id + "'],'state':{"
                + PROGRESS + ",'completed':[0,1,4]}}");
        assertEquals(Collections.singletonList(select), state(receiver).pendingActions);
        send(receiver, "{'type':'control','action':'discard_pending'}");
        // discard_pending drops the remaining select.
        assertTrue(state(receiver).pendingActions.isEmpty());
        assertEquals("ended", send(receiver, "{'type':'end'}").get(0).type);
        // Ending clears the session id.
        assertNull(state(receiver).sessionId);
    }

    @Test
    public void unknownTypesAndRefusedRequestsAnswerWithTheirError() throws Exception {
        assertEquals("pong", send(receiver, "{'type':'ping','requestId':'r1'}").get(0).type);
        ProjectorMessage unknown = send(receiver, "{'type':'hello','requestId':'r2'}").get(0);
        // A type this controller does not handle, such as hello, is answered with
        // unsupported_message and keeps its requestId.
        assertEquals("unsupported_message", unknown.error);
        assertEquals("r2", unknown.requestId);
        // Before any snapshot, a control refers to no session.
        assertEquals("invalid_session", error(control("corner", "")));
        // A snapshot frame without its snapshot object.
        assertEquals("invalid_frame", error("{'type':'snapshot','sessionId':'s1','revision':1}"));
        // A name of only whitespace trims to nothing.
        assertEquals("invalid_name", error("{'type':'control','action':'rename','deviceName':' \\t '}"));
        send(receiver, SNAPSHOT);
        // Without a view size there is no grid yet, so nothing to calibrate.
        assertEquals("snapshot_required", error(control("calibrate", "")));
        assertEquals("calibration_required", error(control("corner", ",'corner':1")));
        assertEquals("calibration_required", error(control("display", ",'display':{'paused':false}")));
        // display checks its field before calibration: with 'display' the answer is
        // calibration_required, without it invalid_display.
        assertEquals("invalid_display", error(control("display", "")));
        assertEquals("invalid_control", error(control("calibration_controls", "")));
        assertEquals("unsupported_control", error(control("dance", "")));
        // Quoting selectedColorId 2 while the session holds 1 makes the step stale; with matching
        // progress it is still unavailable without a view size.
        assertEquals("stale_control", error(remote("next").replace("'selectedColorId':1", "'selectedColorId':2")));
        assertEquals("remote_unavailable", error(remote("next")));
        resize(receiver, 1000, 800);
        // A nudge that would push a corner out of the view is refused and changes nothing.
        List<Corner> corners = state(receiver).calibration.corners;
        // dx -900 on the 1000-pixel-wide view is 0.9 of its width.
        assertEquals("invalid_calibration", error(control("nudge", ",'corner':0,'dx':-900")));
        assertEquals(corners, state(receiver).calibration.corners);
        failWrites(receiver);
        assertEquals("storage_failed", error("{'type':'control','action':'rename','deviceName':'Den'}"));
        // The failed commit left no saved name.
        assertNull(((ProjectorReceiverSaved) receiver.store.store).deviceName);
    }

    /** Decodes the frame as the server does and hands it to the receiver's session controller. */
    private static List<ProjectorMessage> send(ProjectorReceiver target, String frame) {
        // Single quotes become double quotes, so frame strings cannot carry a literal apostrophe.
        return target.store.handleMessage(ProjectorStateCodec.decodeState(frame.replace('\'', '"')));
    }

    private String error(String frame) {
        List<ProjectorMessage> replies = send(receiver, frame);
        // Fails unless exactly one reply comes back and that reply is an error.
        assertEquals(Collections.singletonList("error"), types(replies));
        return replies.get(0).error;
    }

    private static String control(String action, String fields) {
        // The session is always s1; extra fields must start with a comma.
        return "{'type':'control','sessionId':'s1','action':'" + action + "'" + fields + "}";
    }

    /** A remote step quoting the snapshot's progress, as the phone must. */
    private static String remote(String step) {
        // The quoted state is PROGRESS, so it matches SNAPSHOT unless the caller edits it.
        return control("remote", ",'remoteAction':'" + step + "','state':{" + PROGRESS + "}");
    }

    private static SessionState state(ProjectorReceiver target) {
        return (SessionState) target.store.state;
    }

    private static List<String> types(List<ProjectorMessage> replies) {
        List<String> types = new ArrayList<>();
        for (ProjectorMessage reply : replies) {
            types.add(reply.type);
        }
        return types;
    }

    /** The projection view reports its size, handed on as ResizeLambda does. */
    private static void resize(ProjectorReceiver target, int width, int height) {
        ProjectorSessionController store = target.store;
        SessionState current = (SessionState) store.state;
        // Writes a calibration carrying the new width and height.
        CalibrationState resized = CalibrationState.copy(current.calibration, null, 0, false, width, height, false, 0, 0.0f,
                false, 0, null, 8095);
        // The display is paused while the new size takes effect.
        store.state = SessionState.copy(current, null, null, 0L, ProjectorDisplay.copyWithPaused(current.display, true),
                resized, null, false, 103);
        // Rebuilds the grid, passing the current grid size only when it is positive.
        ProjectorSessionController.refreshGrid(store, resized.gridSize > 0 ? resized.gridSize : null, false, 2);
    }

    /** Makes every later write of the receiver's preferences fail, as a full disk would. */
    private static void failWrites(ProjectorReceiver target) throws Exception {
        ClassLoader loader = SharedPreferences.class.getClassLoader();
        // The editor returns itself from every call, so chained edits keep working, and returns
        // false from commit, its failure result.
        Object editor = Proxy.newProxyInstance(loader, new Class<?>[]{SharedPreferences.Editor.class},
                (proxy, method, args) -> method.getName().equals("commit") ? Boolean.FALSE : proxy);
        // Every call on these preferences yields the editor, including edit().
        Object prefs = Proxy.newProxyInstance(loader, new Class<?>[]{SharedPreferences.class}, (proxy, method, args) -> editor);
        // getField finds only public fields. The preferences are replaced on this receiver
        // instance alone.
        Field field = ProjectorReceiver.class.getField("prefs");
        field.setAccessible(true);
        field.set(target, prefs);
    }
}
