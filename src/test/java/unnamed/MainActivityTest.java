/*
 * Starts MainActivity under Robolectric and checks what launch sets up: the Compose host with a
 * ProjectionView, keep-screen-on, an active controller and the receiver service start. It then
 * checks how the activity's dispatchKeyEvent routes MENU. MENU reaches the calibration controller
 * and toggles adjust mode only while the receiver's projection is calibrating and no update dialog
 * is open. calibrate reuses CalibrationScreenTest.onReceiverThread to write the projection on the
 * receiver's thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;
import com.briroria.pixel.projector.receiver.ProjectorReceiverService;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receiver screen as Android starts it, and the MENU key on it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ProjectorApplication app;
    private MainActivity activity;

    @Before
    public void open() {
        AndroidKeyStoreStandIn.install();
        app = (ProjectorApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ProjectionView under view, or null when there is none.
     */
    private static ProjectionView findProjection(View view) {
        if (view instanceof ProjectionView) {
            return (ProjectionView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProjectionView found = findProjection(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CalibrationUiState ui() {
        // Idles so the controller's main-thread updates have reached its state flow before reading
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.viewModel.getStateFlow().getValue();
    }

    private boolean menu(int action, int repeat) {
        // MENU goes straight to the activity rather than the decor view, so the activity's own
        // dispatchKeyEvent decides; the result says whether it consumed the key.
        long now = SystemClock.uptimeMillis();
        return activity.dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_MENU, repeat));
    }

    /**
     * The receiver's projection becomes one that is being calibrated (what canAdjust asks for):
     * its session controller takes it on the receiver's thread, which publishes it.
     */
    private void calibrate() throws InterruptedException {
        // The application's receiver, the one the activity shows.
        ProjectorReceiver receiver = (ProjectorReceiver) app.receiverLazy.getValue();
        // A one-cell red pattern is enough, because only the calibration state matters here.
        GridLayout pattern = new GridLayout("p", 1, 1, Collections.singletonList(0),
                Collections.singletonList(new PaletteColor(0, 0xFFFF0000, "red")), "p", null);
        // A copy of a default CalibrationState that is calibrating, which is the condition
        // canAdjust checks.
        CalibrationState calibrating = CalibrationState.copy(new CalibrationState(), null, 0, true, 0, 0, false, 0, 0f, false, 0, null, 0x1FFB);
        SessionState projection = new SessionState("s", new ProjectorSnapshot(pattern, new Selection()), 0L, new ProjectorDisplay(),
                calibrating, Collections.emptyList(), false);
        // The store write and syncName run on the receiver's thread, then the main looper is idled
        // so the activity sees the result.
        CalibrationScreenTest.onReceiverThread(receiver, () -> {
            receiver.store.state = projection;
            receiver.syncName();
        });
    }

    @Test
    public void startShowsTheProjectionAndStartsTheReceiverService() {
        // The first child of the content frame is the Compose host set at launch.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof ComposeHostView);
        assertNotNull(findProjection(content));
        // The keep-screen-on flag is set on the window at launch.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ui().active);
        // getNextStartedService returns the first service start the activity requested.
        assertEquals(ProjectorReceiverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void menuReachesTheControllerOnlyWhileCalibrationCanAdvance() throws Exception {
        // Not calibrating: passed on, so the controller does not open its connection panel.
        menu(KeyEvent.ACTION_DOWN, 0);
        // The press is sent down then up; with nothing calibrating, the controller opens neither
        // its panel nor adjust mode.
        menu(KeyEvent.ACTION_UP, 0);
        assertEquals(ConnectionMode.None, ui().connection);
        assertFalse(ui().adjusting);

        calibrate();
        // Once calibrating, MENU down is consumed and turns adjust mode on.
        assertTrue(menu(KeyEvent.ACTION_DOWN, 0));
        assertTrue(ui().adjusting);
        // Auto-repeats of the held key are consumed without toggling again.
        assertTrue(menu(KeyEvent.ACTION_DOWN, 1));
        assertTrue(menu(KeyEvent.ACTION_DOWN, 2));
        assertTrue(ui().adjusting);
        // The release is consumed too, so the press is never handed on half-taken.
        assertTrue(menu(KeyEvent.ACTION_UP, 0));
        // A fresh press with repeat 0 toggles again and turns adjust mode off.
        assertTrue(menu(KeyEvent.ACTION_DOWN, 0));
        assertFalse(ui().adjusting);

        // An open update dialog closes the gate, but the press already taken stays consumed.
        RefreshOwner updates = activity.stateViewModel.store;
        // A copied update state with the dialog open replaces the store's value; the MENU gate
        // reads it on the next key.
        updates.state.setValue(updates.state.getValue().copy(true, "", 0L, UpdateState.Idle, null, null, false, false, 0, false, 0));
        assertTrue(menu(KeyEvent.ACTION_DOWN, 3));
        assertTrue(menu(KeyEvent.ACTION_UP, 0));
        // A new press no longer reaches the controller: neither adjust mode nor the connection
        // panel opens.
        menu(KeyEvent.ACTION_DOWN, 0);
        assertFalse(ui().adjusting);
        assertEquals(ConnectionMode.None, ui().connection);
    }
}
