/*
 * Drives the receiver screen under Robolectric in a TV-sized landscape configuration. Each test
 * puts a session into the receiver's store on the receiver's own thread, then either dispatches
 * remote keys to the window's decor view or calls the calibration controller directly. It then
 * checks the session the receiver holds, the controller's UI state and views found by tag. The
 * receiver publishes from its ioDispatcher thread while views change on the main looper. For that
 * reason every read idles the main looper first, and await polls until a key's effect shows up in
 * the receiver's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The remote on the receiver screen: its keys through the window (MainContent) to the calibration
 * controller, the session controller and back to the guide, the hint and the panels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CalibrationScreenTest {
    /**
     * The activity under test; its viewModel is the calibration controller whose state ui reads.
     */
    private MainActivity activity;
    /**
     * The application's receiver, the same instance the activity shows; project relies on this
     * when it checks that the screen holds the stored session.
     */
    private ProjectorReceiver receiver;

    @Before
    public void open() {
        // Runs before the receiver is taken from receiverLazy and before the activity is built, so
        // both find it installed from their first use.
        AndroidKeyStoreStandIn.install();
        ProjectorApplication app = (ProjectorApplication) RuntimeEnvironment.getApplication();
        // getValue on receiverLazy creates the receiver on first use; later calls in this test
        // return this same instance.
        receiver = (ProjectorReceiver) app.receiverLazy.getValue();
        // setup moves the activity through create, start and resume, so its window and views exist
        // before the first key is sent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the launch posted to the main looper before any test reads views or state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs work on the receiver's own thread after what it already has queued, as its events run,
     * waits for it, then runs the main looper, so the screen has what that thread published.
     */
    static void onReceiverThread(ProjectorReceiver receiver, Runnable work) throws InterruptedException {
        // One count: the test thread blocks until the single dispatched task has finished.
        CountDownLatch done = new CountDownLatch(1);
        receiver.ioDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            // countDown sits in finally so the latch opens even when work throws; the failure then
            // stays on the receiver's thread and this method does not see it.
            try {
                work.run();
            } finally {
                done.countDown();
            }
        });
        // Ten seconds allows for a busy receiver; if the task never runs, the test fails with this
        // message instead of hanging.
        assertTrue("receiver thread busy", done.await(10, TimeUnit.SECONDS));
        // Idles after the latch opens, so main-thread observers of whatever the work published
        // have run before the caller checks views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (the receiver works on its own thread), running the main looper meanwhile; then lets
     * the receiver finish the work that met the condition and the screen follow it.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 501 checks with 10 ms sleeps between them, about five seconds in all. At i
        // = 500 the condition is checked one last time and then the assertion fails.
        for (int i = 0; ; i++) {
            // Each round runs the main looper first, because some conditions read controller or
            // view state that only changes there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                // An empty task on the receiver thread waits for the rest of the event that met
                // the condition, since the state can be published before that event has finished.
                onReceiverThread(receiver, () -> { });
                return;
            }
            assertTrue("timed out", i < 500);
            // The receiver thread keeps working on its own while this thread sleeps.
            Thread.sleep(10);
        }
    }

    private CalibrationUiState ui() {
        // Idles first so actions the controller posted to the main looper have updated its state
        // flow before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.viewModel.getStateFlow().getValue();
    }

    private SessionState projection() {
        // Reads the receiver's published state without idling; callers that need a key's effect
        // wait for it with await first.
        return receiver.uiState.getValue().projection;
    }

    /** A press (and release) of a remote key, as the system sends it to the window. */
    private boolean key(int code, int repeat) {
        View decor = activity.getWindow().getDecorView();
        // Down and up share one timestamp; repeat on the down event marks an auto-repeat, so a
        // repeat of 3 stands for a key held through three repeats.
        long now = SystemClock.uptimeMillis();
        // Only the down event's result is returned: it tells whether the window consumed the key.
        boolean taken = decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, repeat));
        // The release always follows, so the next call is a fresh press even for handlers that act
        // on key up.
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        // Idles so the key's main-thread effects are visible to the next check.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    private View find(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Searches by tag under the decor view; null means no view carries the tag, which the
        // tests use to check that a panel or view is absent.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    private String text(String tag) {
        View view = find(tag);
        // Null both when the tag is missing and when the tagged view is not a TextView.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The first View under view (depth first) that test accepts, or null. */
    private static View first(View view, Predicate<View> test) {
        // The root itself is tested first, so a matching root is returned before any of its
        // children.
        if (test.test(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            // The first match in child order wins, so an earlier sibling's deepest match comes
            // before a later sibling.
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The guide's title (its first text). */
    private String guideTitle() {
        // Relies on the title being the first TextView in depth-first order under the guide; a
        // missing guide ends in a NullPointerException at getText.
        return ((TextView) first(find("receiver-calibration-guide"), view -> view instanceof TextView)).getText().toString();
    }

    private Button button(String label) {
        // Matches the button by exact label inside the connection panel; the result is null when
        // the panel is closed or no label matches.
        return (Button) first(find("receiver-connection"), view -> view instanceof Button && ((Button) view).getText().toString().equals(label));
    }

    /**
     * Puts a session in the session controller, as a controller's snapshot and calibration leave
     * it, and shows it: 4x1 cells of red and blue in blocks a (cells 0, 1) and b (2, 3).
     */
    private void project(boolean calibrating, boolean controlsVisible, List<SessionAction> pending) throws InterruptedException {
        // A 4 by 1 grid with cells 1, 2, 1, 2, so red and blue alternate across the single row.
        GridLayout pattern = new GridLayout("p", 4, 1, Arrays.asList(1, 2, 1, 2),
                Arrays.asList(new PaletteColor(1, 0xFFFF0000, "red"), new PaletteColor(2, 0xFF0000FF, "blue")), "p", null);
        // Names colour 1 and block a, the first of two blocks; the heading "Block 1 of 2" in the
        // stepping test depends on this.
        Selection progress = new Selection("p", 1, false, Collections.emptyList(), Arrays.asList(1, 2), true, false,
                Arrays.asList(new ProjectorBlock("a", Arrays.asList(0, 1)), new ProjectorBlock("b", Arrays.asList(2, 3))), "a", null);
        // Corners sit 20% in from each edge, top left first and then clockwise, so every nudge
        // check starts from 0.2.
        List<Corner> corners = Arrays.asList(new Corner(0.2, 0.2), new Corner(0.8, 0.2), new Corner(0.8, 0.8), new Corner(0.2, 0.8));
        // Grid size 1920 by 1080 is why one nudge moves x by 1/1920 and y by 1/1080 in the tests.
        // The fill scale starts at 1.0, and one Left takes it down to 0.95.
        CalibrationState calibration = new CalibrationState(corners, 0, calibrating, !calibrating, "p", 1920, 1080, controlsVisible, 0, 1.0F, false, 1, null);
        // copyWithPaused pauses the display exactly while calibrating.
        SessionState session = new SessionState("s", new ProjectorSnapshot(pattern, progress), 0L,
                ProjectorDisplay.copyWithPaused(new ProjectorDisplay(), calibrating), calibration, pending, false);
        // The store is written on the receiver's thread, where its own changes happen; syncName
        // follows the write.
        onReceiverThread(receiver, () -> {
            receiver.store.state = session;
            receiver.syncName();
        });
        // assertSame rather than equals: the screen must hold the very object that was stored.
        assertSame(session, ui().viewState.projection);
    }

    @Test
    public void remoteKeysCalibrateAndTheGuideFollows() throws Exception {
        // Calibrating with controls visible, so the guide is shown at its first step.
        project(true, true, Collections.emptyList());
        assertEquals("Step 1 of 4: top left corner", guideTitle());

        // D-pad: the active corner moves one step (held: four), on one axis.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        // await needs a strict increase, because the key's effect reaches the store on the
        // receiver thread later; the exact value is checked afterwards.
        await(() -> projection().calibration.corners.get(0).x > 0.2);
        // One step is one grid pixel: 0.2 + 1/1920 ≈ 0.200521.
        assertEquals(0.2 + 1.0 / 1920, projection().calibration.corners.get(0).x, 1e-9);
        // Repeat count 3 counts as a held key and moves four steps: 0.2 + 4/1080 ≈ 0.203704.
        key(KeyEvent.KEYCODE_DPAD_DOWN, 3);
        await(() -> projection().calibration.corners.get(0).y > 0.2);
        assertEquals(0.2 + 4.0 / 1080, projection().calibration.corners.get(0).y, 1e-9);
        // x is checked again to show that the vertical move left the horizontal one unchanged.
        assertEquals(0.2 + 1.0 / 1920, projection().calibration.corners.get(0).x, 1e-9);

        // Centre: the next corner, and the guide says so.
        key(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        // activeCorner counts from 0, so 1 is the guide's step 2.
        await(() -> projection().calibration.activeCorner == 1);
        assertEquals("Step 2 of 4: top right corner", guideTitle());

        // MENU: adjust mode, where Left and Right change the cell fill (shown) and Back leaves it.
        assertTrue(key(KeyEvent.KEYCODE_MENU, 0));
        // adjusting is the controller's own UI state, set on the main thread, so it needs no
        // await.
        assertTrue(ui().adjusting);
        key(KeyEvent.KEYCODE_DPAD_LEFT, 0);
        // One Left takes the fill from 1.0 to 0.95, a 5% step, which the slider label shows as
        // 95%.
        await(() -> projection().calibration.fillScale == 0.95F);
        assertEquals("Cell fill: 95%", text("receiver-cell-fill-size"));
        // In adjust mode Back only leaves that mode; outside it, Back opens the connection panel,
        // as a later test shows.
        key(KeyEvent.KEYCODE_BACK, 0);
        assertFalse(ui().adjusting);
        assertEquals(ConnectionMode.None, ui().connection);

        // Controls hidden by the controller: the short hint instead of the guide.
        project(true, false, Collections.emptyList());
        // With controls hidden the guide view is gone entirely, not just empty.
        assertNull(find("receiver-calibration-guide"));
        // The hint appears only once the new state reaches the screen, hence the await.
        await(() -> text("receiver-calibration-hint") != null);
        assertTrue(text("receiver-calibration-hint").startsWith("Arrows"));
    }

    /** On a short window, MENU's adjust mode scrolls the guide to its end: the slider and its key help. */
    @Test
    @Config(qualifiers = "w960dp-h80dp-land-television-xhdpi")
    public void adjustModeScrollsTheGuideToTheSlider() throws Exception {
        project(true, true, Collections.emptyList());
        // The guide's parent is the scrolling container whose offset is checked.
        View scroll = (View) find("receiver-calibration-guide").getParent();
        // The short window starts scrolled to the top.
        assertEquals(0, scroll.getScrollY());
        assertTrue(key(KeyEvent.KEYCODE_MENU, 0));
        // MENU is consumed and scrolls the container down.
        assertTrue(scroll.getScrollY() > 0);
        // Scrolled exactly to the end: the offset plus the visible height equals the guide's full
        // height.
        assertEquals(find("receiver-calibration-guide").getHeight(), scroll.getScrollY() + scroll.getHeight());
    }

    /** The controller's rules that keep calibration keys away while a panel, question or lock is up. */
    @Test
    public void calibrationWaitsForPanelsQuestionsAndLocks() throws Exception {
        project(true, true, Collections.emptyList());
        // Actions go straight to the controller here, without key dispatch through the window.
        CalibrationController controller = activity.viewModel;
        CalibrationAction.Nudge right = new CalibrationAction.Nudge(Direction.Right, false);
        // Each of these refuses the nudge and MENU's adjust mode (MENU opens the panel instead).
        for (CalibrationAction raise : new CalibrationAction[]{CalibrationAction.Back.INSTANCE, new CalibrationAction.ConfirmDisconnect(false),
                new CalibrationAction.DiscardPending(false)}) {
            // Each action opens the connection panel, bare or with a question, and canAdjust
            // refuses while it is up.
            controller.onAction(raise);
            assertFalse(controller.canAdjust());
            // This nudge must be dropped; otherwise the corner check after the loop would find x
            // moved further.
            controller.onAction(right);
            controller.onAction(CalibrationAction.ToggleAdjust.INSTANCE);
            assertFalse(ui().adjusting);
            // ToggleAdjust did not enter adjust mode, and the panel is still the connection panel.
            assertEquals(ConnectionMode.Connection, ui().connection);
            // Back answers a question first, then closes the panel.
            controller.onAction(CalibrationAction.Back.INSTANCE);
            // A question needs two Backs and a bare panel needs one; the if handles both, so every
            // round ends with nothing open.
            if (ui().connection != ConnectionMode.None) {
                controller.onAction(CalibrationAction.Back.INSTANCE);
            }
            // Each round ends where adjusting is allowed again, so the next round starts from the
            // same state.
            assertTrue(controller.canAdjust());
        }
        // Only the nudge after them moved the corner.
        controller.onAction(right);
        await(() -> projection().calibration.corners.get(0).x > 0.2);
        // Exactly one step: had any refused nudge gone through, x would be larger than 0.2 +
        // 1/1920.
        assertEquals(0.2 + 1.0 / 1920, projection().calibration.corners.get(0).x, 1e-9);

        // The cell fill changes only in adjust mode, clamped to 0.4..1.
        controller.onAction(new SetCellFillScale(0.5F));
        // Outside adjust mode the 0.5 request above is ignored; toggling now opens adjust mode for
        // the next request.
        controller.onAction(CalibrationAction.ToggleAdjust.INSTANCE);
        assertTrue(ui().adjusting);
        // 0.1 is below the range, so the controller clamps it to 0.4, the exact value the await
        // waits for.
        controller.onAction(new SetCellFillScale(0.1F));
        await(() -> projection().calibration.fillScale == 0.4F);
    }

    @Test
    public void backOpensTheConnectionPanelWithPinQrCodeAndQuestions() throws Exception {
        // One step waiting to be sent, so the discard question has a count to show and something
        // to remove.
        SessionAction waiting = new SessionAction("a1", "s", "p", "next", 1, Collections.emptyList(), null, null);
        project(false, true, Collections.singletonList(waiting));
        // The payload the QR code must encode; decoding the bitmap below has to return this exact
        // string.
        String payload = "{\"endpoint\":{\"host\":\"192.0.2.2\",\"deviceId\":\"d\"},\"pairingToken\":\"t\"}";
        MutableStateFlow flow = receiver.stateFlow;
        // Setting the receiver's flow directly gives the panel a PIN and a payload without any
        // pairing taking place.
        flow.setValue(ReceiverUiState.copy((ReceiverUiState) flow.getValue(), true, true, Collections.singletonList("192.0.2.2"), null,
                "123456", payload, false, null, null, 0x308));

        // Outside calibration, Back is consumed and opens the connection panel.
        assertTrue(key(KeyEvent.KEYCODE_BACK, 0));
        assertEquals(ConnectionMode.Connection, ui().connection);
        assertEquals("123456", text("receiver-connection-pin"));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing;
        // PURE_BARCODE tells the reader the image contains only the code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) find("receiver-connection-qr")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(payload, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        // The D-pad is the panel's now; the controller gets no step.
        assertFalse(key(KeyEvent.KEYCODE_DPAD_DOWN, 0));
        // An empty task on the receiver thread, so a step, had the key queued one, would already
        // show in the count.
        onReceiverThread(receiver, () -> { });
        // Still only the step that project put there.
        assertEquals(1, projection().pendingActions.size());

        // Disconnect asks first; Back takes the question back and leaves the panel open.
        button("Disconnect").performClick();
        assertEquals("Disconnect the controller?", text("receiver-connection-prompt"));
        key(KeyEvent.KEYCODE_BACK, 0);
        // hasPending turns false once the question is withdrawn, while the panel stays open.
        assertFalse(ui().hasPending);
        assertEquals(ConnectionMode.Connection, ui().connection);

        // Discard asks too; confirmed, the waiting steps are gone.
        button("Discard waiting steps").performClick();
        // The discard question locks the screen; the lock lifts only after the discard completes,
        // which the await below waits for.
        assertTrue(ui().locked);
        // The count in the prompt comes from the single pending step.
        assertEquals("Discard the 1 steps not yet sent to the controller?", text("receiver-connection-prompt"));
        button("Discard").performClick();
        // Both the receiver's list and the controller's lock must have settled before the test
        // continues.
        await(() -> projection().pendingActions.isEmpty() && !ui().locked);

        // An expired pairing: said so, and no QR code.
        flow.setValue(ReceiverUiState.copy((ReceiverUiState) flow.getValue(), false, false, null, null, null, null, true, null, null, 0x33F));
        // The expired notice takes the place of the QR code.
        assertNotNull(find("receiver-connection-expired"));
        assertNull(find("receiver-connection-qr"));

        // With no question open, Back closes the panel and its view is removed.
        key(KeyEvent.KEYCODE_BACK, 0);
        assertEquals(ConnectionMode.None, ui().connection);
        assertNull(find("receiver-connection"));
    }

    @Test
    public void outsideCalibrationTheDpadStepsColoursAndBlocks() throws Exception {
        // Not calibrating, so the D-pad steps through colours and blocks instead of moving
        // corners.
        project(false, true, Collections.emptyList());
        // Up/Down: the next colour of the block, queued as a remote step for the controller.
        key(KeyEvent.KEYCODE_DPAD_DOWN, 0);
        // The step is queued in pendingActions for the controller rather than applied here.
        await(() -> projection().pendingActions.size() == 1);
        SessionAction select = projection().pendingActions.get(0);
        assertEquals("select", select.kind);
        // Down from colour 1 selects colour 2, the next in the order.
        assertEquals(2, select.color);

        // The first Right opens stepping on that side, with the remote colours panel.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        // stepping and side are controller UI state and need no receiver thread.
        assertTrue(ui().stepping);
        assertEquals(Side.Right, ui().side);
        // Block a is the first of the two blocks.
        assertEquals("Block 1 of 2", text("remote-colors-heading"));
        // The next asks for block b, which needs the controller: offline.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        // Block b needs the controller and none is connected, so the status becomes Offline.
        await(() -> ui().status == AvailabilityStatus.Offline);
        assertEquals("The controller is offline.", text("remote-colors-hint"));

        // Centre: the selected colour is marked done.
        key(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        // A second step queued after the select.
        await(() -> projection().pendingActions.size() == 2);
        assertEquals("complete", projection().pendingActions.get(1).kind);

        // A block change still waiting holds every key back.
        SessionAction block = new SessionAction("b1", "s", "p", "block", 1, Collections.emptyList(), null, "b");
        // A pending block change makes the status Waiting and shows the loading view.
        project(false, true, Collections.singletonList(block));
        key(KeyEvent.KEYCODE_DPAD_DOWN, 0);
        await(() -> ui().status == AvailabilityStatus.Waiting);
        assertNotNull(find("remote-block-loading"));

        // A step the session controller refuses (its session changed since the key): unavailable.
        project(false, true, Collections.emptyList());
        // A copy of the session under another id, so the step the key produces names a session the
        // store no longer holds.
        SessionState other = SessionState.copy(projection(), "other", null, 0L, null, null, null, false, 0x7E);
        // Written on the receiver thread, like every store write in these tests.
        onReceiverThread(receiver, () -> receiver.store.state = other);
        key(KeyEvent.KEYCODE_DPAD_DOWN, 0);
        // The store's refusal comes back as Unavailable, with its own hint text.
        await(() -> ui().status == AvailabilityStatus.Unavailable);
        assertEquals("Stepping is not available now.", text("remote-colors-hint"));
    }
}
