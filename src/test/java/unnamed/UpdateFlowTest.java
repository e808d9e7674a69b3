/*
 * Drives the update flow through the real activity. serve writes a release description and a
 * package into a temporary folder, launches the stub server as a separate Java process, and stores
 * the first line of its output, the base URL, in the system property the app reads. openApp then
 * starts MainActivity, whose update check finds the release and shows the dialog. Tests act only
 * through visible text and buttons, found by a depth-first search of the content view, and they
 * wait with await, which runs the main looper between sleeps. stopServer kills the process and
 * restores the property.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update flow through the app: the stub update server (stubs/update-server) on a free port of
 * this machine, the receiver screen (MainActivity) showing the update dialog, driven through its
 * buttons; the installer is started through the activity's intentLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * 300 000 bytes from a seed of 1, so the package and its digest are the same on every run; the
     * dialog shows the size as 0.3 MB.
     */
    private final byte[] apk = new byte[300_000];

    {
        new Random(1).nextBytes(apk);
    }

    private Process server;
    /** The base the build gives every test (a closed port of this machine). */
    private final String defaultBase = System.getProperty("update.base.url");
    private ProjectorApplication app;
    private RefreshOwner updates;
    private MainActivity activity;
    private View view;

    /** The stub serves release.json (version 2.0, code 2 > the installed build) and app.apk. */
    private void serve(String digest, boolean mandatory) throws Exception {
        // fileSize and digest in release.json must describe these bytes for verification to pass.
        Files.write(folder.getRoot().toPath().resolve("app.apk"), apk);
        Files.write(folder.getRoot().toPath().resolve("release.json"), ("{\"active\":true,\"name\":\"receiver\","
                + "\"version\":\"2.0\",\"code\":2,\"title\":\"Faster pairing\",\"summary\":\"Fixes and speed-ups.\","
                + "\"mandatory\":" + mandatory + ",\"url\":\"app.apk\",\"fileSize\":" + apk.length + ",\"digest\":\""
                + digest + "\"}").getBytes("UTF-8"));
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // Runs the stub from source with the running JDK's java launcher, serving the temporary
        // folder. stderr is merged so that all output comes through one stream.
        server = new ProcessBuilder(java, "stubs/update-server/UpdateServer.java", folder.getRoot().getPath())
                .redirectErrorStream(true).start();
        // readLine blocks until the stub prints its first line. The property must be set before
        // openApp so that the check uses it.
        System.setProperty("update.base.url", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    /** Opens the receiver screen as Android starts it: the update feature checks once, MainContent shows the dialog. */
    private void openApp() {
        AndroidKeyStoreStandIn.install();
        app = (ProjectorApplication) RuntimeEnvironment.getApplication();
        // setup runs create, start and resume, so the one-time check is already under way.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        updates = activity.stateViewModel.store;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
        // With no default, the property is cleared, because System.setProperty rejects a null
        // value.
        if (defaultBase == null) {
            System.clearProperty("update.base.url");
        } else {
            System.setProperty("update.base.url", defaultBase);
        }
    }

    @Test
    public void checkDownloadInstallThenServerDownAndClose() throws Exception {
        serve(sha256(apk), false);
        openApp();
        await(() -> shown("New version available: 2.0"));
        assertTrue(shown("Faster pairing") && shown("Fixes and speed-ups.") && shown("Download size: 0.3 MB"));

        List<UpdateInfo> seen = new CopyOnWriteArrayList<>();
        // Collects every state on the unconfined dispatcher, which runs the collector in the
        // emitter's thread, so intermediate download states are recorded as they come.
        FlowKt.launchIn(FlowKt.onEach(updates.state, (info, c) -> {
            seen.add(info);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        click("Download");
        await(() -> shown("The update is ready to install."));
        // A state strictly between 0 and 100 shows that progress was reported during the download,
        // not only at its end.
        assertTrue(seen.stream().anyMatch(i -> i.status == UpdateState.Downloading && i.downloadProgress > 0 && i.downloadProgress < 100));
        assertEquals(100, updates.state.getValue().downloadProgress);

        // Without the install permission the dialog asks for it; with it the system installer starts.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        click("Install");
        await(() -> shown("Allow this app to install updates, then try again."));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click("Install");
        // The installer is started for a result, so the test can hand a result back below.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, intent.getAction());
        // The installer must be granted read access to the provider URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(UpdateFileProvider.uriFor(app, new File(UpdateFileProvider.folder(app), "update.apk")), intent.getData());
        assertArrayEquals(apk, Files.readAllBytes(new File(UpdateFileProvider.folder(app), "update.apk").toPath()));
        // A cancelled result means the installer did not finish.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        await(() -> shown("The installer did not finish the update."));

        // A check against a server that is down fails, and the downloaded package stays ready.
        server.destroy();
        // waitFor makes sure the process has ended before the next check.
        server.waitFor();
        click("Check for updates");
        await(() -> shown("Could not check for updates."));
        assertTrue(shown("The update is ready to install."));

        click("Close");
        await(() -> !shown("App update"));
        // Closing an optional update only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongDigestFailsVerifyAndRequiredReleaseExits() throws Exception {
        // A 64-hex-digit digest that differs from sha256(apk), on a release marked mandatory.
        serve("00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff", true);
        openApp();
        await(() -> shown("This update is required."));
        click("Download");
        await(() -> shown("The downloaded file could not be verified."));
        // Download is offered again after the failed verify, and the file was not kept.
        assertTrue(find(view, "Download", true) != null);
        assertFalse(new File(UpdateFileProvider.folder(app), "update.apk").exists());

        click("Exit receiver");
        await(activity::isFinishing);
        // Exiting on a required update finishes the activity and leaves the update state inactive.
        assertFalse(updates.state.getValue().active);
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            // Each digest byte becomes two lowercase hex digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 turns with looper idling and a 20 ms sleep, about 20 s. The final assert
        // reports the update state on a timeout.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out; state " + updates.state.getValue(), condition.getAsBoolean());
    }

    private boolean shown(String text) {
        return find(view, text, false) != null;
    }

    private void click(String label) {
        View button = find(view, label, true);
        assertTrue("no button " + label, button != null);
        button.performClick();
    }

    /** The first TextView (or, with exact, the Button) under root showing text. */
    private static View find(View root, String text, boolean exact) {
        // Button extends TextView, so inexact matching finds buttons too; exact matching needs a
        // Button with exactly this text.
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? root instanceof Button && shown.equals(text) : shown.contains(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            // Depth-first over children in order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
