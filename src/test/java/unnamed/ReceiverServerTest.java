/*
 * Runs the receiver end to end under Robolectric. Each test starts the foreground service through
 * the app's start helper, waits until the receiver reports itself running with a pin, and then
 * talks to the real WebSocket server on loopback port 19452 through Controller clients. Controller
 * collects frames on the socket library's thread into a queue, and the test thread drains it with
 * timeouts, so each request is paired with the next frame that arrives. The receiver's uiState is
 * the shared view every test polls through await, because Robolectric's clock does not advance on
 * its own. Teardown sends the stop action and destroys the service, and waits for the port to
 * close so the next test can bind it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briroria.pixel.projector.ProjectorApplication;
import com.briroria.pixel.projector.receiver.ProjectorReceiverService;

import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The receiver as the app runs it: the foreground service started through the app's start helper,
 * its server on port 19452 of this machine, a controller talking to it over a WebSocket.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverServerTest {
    private ProjectorApplication app;
    private ProjectorReceiver receiver;
    /**
     * Kept so stopApp can send the stop intent to the same service instance and then destroy it.
     */
    private ServiceController<ProjectorReceiverService> service;

    /** A controller: collects the frames it receives. */
    static final class Controller extends WebSocketClient {
        /**
         * Filled on the client's thread by onMessage and drained by next. It is unbounded, so an
         * unread frame is returned by the following next; that is why tests read each status frame
         * that follows a welcome or ack.
         */
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        /**
         * Stays -1 until onClose records a code. Volatile because it is written on the client's
         * thread and read by await on the test thread.
         */
        volatile int closeCode = -1;

        Controller() throws Exception {
            super(new URI("ws://localhost:19452"));
            // connectBlocking waits up to 5 s for the handshake, and a false result fails the test
            // inside the constructor, so every Controller a test holds is already open.
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
        }

        JSONObject next() throws Exception {
            // Waits up to 10 s; a null poll means nothing arrived and fails with "no frame".
            String frame = frames.poll(10, TimeUnit.SECONDS);
            assertNotNull("no frame", frame);
            return new JSONObject(frame);
        }

        /**
         * Assumes the next queued frame answers this send; if an earlier frame is still unread,
         * that frame is returned instead.
         */
        JSONObject ask(String json) throws Exception {
            send(json);
            return next();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closeCode = code;
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** Waits up to 15 s (counted in sleeps: Robolectric's clock stands still). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 750 turns with a 20 ms sleep each give the 15 s. The condition is checked before each
        // sleep, so a condition that is already true returns at once.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 750);
            Thread.sleep(20);
        }
    }

    static boolean portOpen() {
        // A successful TCP connect to loopback 19452 means something still listens there; any
        // failure, such as a refused connection, counts as closed. try-with-resources closes the
        // probe socket straight away.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 19452)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    ReceiverUiState ui() {
        return receiver.uiState.getValue();
    }

    /** The service started through the app's start helper, as MainActivity starts it. */
    @Before
    public void startApp() throws Exception {
        // Installed first, before the service or the receiver is created.
        AndroidKeyStoreStandIn.install();
        app = (ProjectorApplication) RuntimeEnvironment.getApplication();
        ProjectorReceiverService.start(app);
        // getNextStartedService returns the intent the start helper issued, so the service is
        // built from exactly that intent; it is then created and given onStartCommand with flags 0
        // and start id 1.
        service = Robolectric.buildService(ProjectorReceiverService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The receiver the application holds lazily, so the test sees the same instance the
        // service drives.
        receiver = (ProjectorReceiver) app.receiverLazy.getValue();
        // running together with a non-null pin means the server listens and can be paired.
        await(() -> ui().running && ui().pin != null);
    }

    /** The notification's stop action, then the system destroying the service: the port closes. */
    @After
    public void stopApp() throws Exception {
        // A second start command, id 2, carrying the stop action the notification sends.
        service.withIntent(new Intent(app, ProjectorReceiverService.class).setAction("stop")).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // onDestroy runs as the system would run it after a stop. Waiting for the port to close
        // keeps the next test from failing to bind 19452.
        service.destroy();
        await(() -> !portOpen());
        await(() -> !ui().running);
    }

    @Test
    public void pairsByPinThenComesBackWithTheSecretAndIsServed() throws Exception {
        Controller first = new Controller();
        // The pin goes in pairingToken; the reply echoes requestId h1 and returns the long-lived
        // secret in its own pairingToken field.
        JSONObject welcome = first.ask("{\"type\":\"hello\",\"requestId\":\"h1\",\"pairingToken\":\"" + ui().pin + "\",\"capabilities\":[\"cells\"]}");
        assertEquals("welcome", welcome.getString("type"));
        assertEquals("h1", welcome.getString("requestId"));
        assertEquals(receiver.deviceId, welcome.getString("deviceId"));
        String secret = welcome.getString("pairingToken");
        assertEquals(receiver.pairingSecret, secret);
        // The status frame after the welcome is read here, so later asks get their own replies.
        assertEquals("status", first.next().getString("type"));
        await(() -> ui().online);
        first.closeBlocking();
        // Closing the only controller takes the receiver offline.
        await(() -> !ui().online);

        Controller back = new Controller();
        // The controller returns with the secret as its credential; no new pairingToken is handed
        // out.
        welcome = back.ask("{\"type\":\"hello\",\"credential\":\"" + secret + "\"}");
        assertEquals("welcome", welcome.getString("type"));
        assertFalse(welcome.has("pairingToken"));
        assertEquals("status", back.next().getString("type"));

        JSONObject pong = back.ask("{\"type\":\"ping\",\"requestId\":\"p1\"}");
        assertEquals("pong", pong.getString("type"));
        assertEquals("p1", pong.getString("requestId"));

        // A 2x1 pattern whose two cells both hold colour 1. The ack echoes revision 3, and a
        // status frame carrying the session id follows it.
        JSONObject ack = back.ask("{\"type\":\"snapshot\",\"sessionId\":\"s1\",\"revision\":3,\"snapshot\":{\"pattern\":"
            + "{\"id\":\"p1\",\"width\":2,\"height\":1,\"cells\":[1,1],\"colors\":[{\"id\":1,\"argb\":-65536}]},"
            + "\"progress\":{\"patternId\":\"p1\",\"selectedColorId\":1}}}");
        assertEquals("ack", ack.getString("type"));
        assertEquals(3, ack.getLong("revision"));
        JSONObject status = back.next();
        assertEquals("status", status.getString("type"));
        assertEquals("s1", status.getString("sessionId"));
        // The projection is updated asynchronously, hence await rather than a direct check.
        await(() -> ui().projection.getSnapshot() != null);

        status = back.ask("{\"type\":\"control\",\"action\":\"rename\",\"deviceName\":\"Wall\"}");
        assertEquals("status", status.getString("type"));
        assertEquals("Wall", status.getString("deviceName"));
        await(() -> "Wall".equals(ui().deviceName));

        // A frame that is not JSON is answered with an invalid_message error.
        JSONObject error = back.ask("not json");
        assertEquals("invalid_message", error.getString("error"));
        back.closeBlocking();
    }

    @Test
    public void refusesAWrongOrExpiredPin() throws Exception {
        String pin = ui().pin;
        Controller wrong = new Controller();
        // Sends a six-digit pin that surely differs from the real one: if the pin happens to be
        // 123456, 654321 is sent instead.
        JSONObject error = wrong.ask("{\"type\":\"hello\",\"pairingToken\":\"" + (pin.equals("123456") ? "654321" : "123456") + "\"}");
        assertEquals("unauthorized", error.getString("error"));
        // 1008 is the WebSocket policy-violation close code; a wrong pin ends the connection with
        // it.
        await(() -> wrong.closeCode == 1008);

        Controller early = new Controller();
        // Anything but hello before pairing is refused, yet this connection stays open and is
        // reused below.
        assertEquals("unauthorized", early.ask("{\"type\":\"ping\"}").getString("error"));

        ProjectorSocketServer server = receiver.connection;
        PairingCredentials current = server.pairingCredentials;
        // Replaces the server's credentials with the same pin and QR but an expiry 1 ms in the
        // past, so the correct pin is now refused.
        server.pairingCredentials = new PairingCredentials(current.pin, current.qr, System.currentTimeMillis() - 1);
        assertEquals("unauthorized", early.ask("{\"type\":\"hello\",\"pairingToken\":\"" + pin + "\"}").getString("error"));
        assertFalse(ui().online);
    }

    @Test
    public void advertisesOverMdnsAndKeepsIdSecretAndSessionAcrossARestart() throws Exception {
        // Addresses are filled in asynchronously. The first one both binds the mDNS listener and
        // is checked against the QR endpoint.
        await(() -> !ui().addresses.isEmpty());
        JmDNS listener = JmDNS.create(InetAddress.getByName(ui().addresses.get(0)), "listener");
        try {
            ServiceInfo found = null;
            // Up to 10 lookups of 2 s each, stopping at the first service whose id property equals
            // this receiver's deviceId, so other receivers on the network are ignored.
            for (int i = 0; i < 10 && found == null; i++) {
                for (ServiceInfo info : listener.list("_pixelprojector._tcp.local.", 2000)) {
                    if (receiver.deviceId.equals(info.getPropertyString("id"))) {
                        found = info;
                    }
                }
            }
            assertNotNull(found);
            assertEquals(19452, found.getPort());
            assertEquals("1", found.getPropertyString("version"));
            assertEquals(ui().deviceName, found.getPropertyString("name"));
            assertEquals("pin", found.getPropertyString("pairing"));
        } finally {
            // Closed in finally so a failed assertion does not leave the listener running.
            listener.close();
        }

        // The QR payload names this machine and port, and its token pairs like the pin.
        JSONObject payload = new JSONObject(ui().pairingPayload);
        assertEquals(ui().addresses.get(0), payload.getJSONObject("endpoint").getString("host"));
        assertEquals(receiver.deviceId, payload.getJSONObject("endpoint").getString("deviceId"));
        Controller controller = new Controller();
        // The QR's pairingToken is accepted like the pin and likewise yields the secret.
        JSONObject welcome = controller.ask("{\"type\":\"hello\",\"pairingToken\":\"" + payload.getString("pairingToken") + "\"}");
        assertEquals(receiver.pairingSecret, welcome.getString("pairingToken"));
        // Reads the status frame after the welcome, so the rename's ask gets the rename reply.
        controller.next();
        controller.ask("{\"type\":\"control\",\"action\":\"rename\",\"deviceName\":\"Hall\"}");
        controller.closeBlocking();

        // A second receiver built on the same application reads what the first one persisted: the
        // id, the secret and the new name.
        ProjectorReceiver restarted = new ProjectorReceiver(app);
        assertEquals(receiver.deviceId, restarted.deviceId);
        assertEquals(receiver.pairingSecret, restarted.pairingSecret);
        assertEquals("Hall", restarted.uiState.getValue().deviceName);

        // A saved session with actions still waiting: block requests and actions of another
        // session stay out of the restored projection.
        String action = "{\"id\":\"%s\",\"sessionId\":\"%s\",\"patternId\":\"p1\",\"kind\":\"%s\",\"color\":1}";
        // Overwrites the saved record directly: a name with surrounding spaces, session s1 with a
        // 1x1 pattern, and three pending actions (a1 next in s1, a2 block in s1, a3 next in s0).
        receiver.prefs.edit().putString("saved", "{\"deviceName\":\" Hall \",\"pendingSession\":\"s1\",\"pendingSnapshot\":"
            + "{\"pattern\":{\"id\":\"p1\",\"width\":1,\"height\":1,\"cells\":[1],\"colors\":[{\"id\":1,\"argb\":255}]},\"progress\":{\"patternId\":\"p1\"}},"
            + "\"pending\":[" + String.format(action, "a1", "s1", "next") + "," + String.format(action, "a2", "s1", "block") + ","
            + String.format(action, "a3", "s0", "next") + "]}").commit();
        // Built after the write, so the constructor loads the edited record. Only a1 survives, and
        // the restored display starts paused.
        SessionState session = new ProjectorReceiver(app).uiState.getValue().projection;
        assertEquals("s1", session.sessionId);
        assertEquals("p1", session.getSnapshot().pattern.id);
        assertEquals(1, session.pendingActions.size());
        assertEquals("a1", ((SessionAction) session.pendingActions.get(0)).id);
        assertTrue(session.display.paused);
    }

    @Test
    public void rotatesThePairingOnlyWhileIdleAndForgetsControllers() throws Exception {
        String pin = ui().pin;
        // Launches the receiver's coroutine on its scope and waits for the job to end. While no
        // controller is online, the pin changes and the server's credentials follow it.
        kotlinx.coroutines.Job rotation = BuildersKt.launch(receiver.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(receiver, null, (byte) 1));
        await(rotation::isCompleted);
        assertNotEquals(pin, ui().pin);
        assertEquals(receiver.connection.pairingCredentials.pin, ui().pin);

        Controller controller = new Controller();
        String secret = controller.ask("{\"type\":\"hello\",\"pairingToken\":\"" + ui().pin + "\"}").getString("pairingToken");
        await(() -> ui().online);
        pin = ui().pin;
        // The same coroutine, run while a controller is online, leaves the pin as it was.
        rotation = BuildersKt.launch(receiver.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(receiver, null, (byte) 1));
        await(rotation::isCompleted);
        assertEquals(pin, ui().pin);

        ProjectorSocketServer before = receiver.connection;
        receiver.forgetDevice();
        // forgetDevice replaces the server. The await waits for a different server object and a
        // running receiver before anything connects.
        await(() -> receiver.connection != null && receiver.connection != before && ui().running);
        assertNotEquals(secret, receiver.pairingSecret);
        Controller forgotten = new Controller();
        // The secret issued before forgetting is now refused.
        assertEquals("unauthorized", forgotten.ask("{\"type\":\"hello\",\"credential\":\"" + secret + "\"}").getString("error"));
    }
}
