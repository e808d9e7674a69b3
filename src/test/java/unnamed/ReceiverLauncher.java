/*
 * Runs the app's Android side on the host inside Robolectric and drives it from standard input
 * like a TV remote. main hands Host to JUnitCore so that RobolectricTestRunner builds the Android
 * environment, and exits 0 only when Host.run ends without failure. Host.run launches the app and
 * then loops. A daemon thread queues input lines, and the main thread polls the queue every 10 ms
 * and calls pump, which advances the main looper by the real time elapsed and starts, stops or
 * reports what the app asked for. QUIT tears everything down and saves storage.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on this machine under Robolectric, as Android would start it on a TV: the
 * application, then the activity its launcher intent names; services the app starts are created
 * and started, and destroyed when stopped. The main looper runs in real time. Standard input takes
 * one command per line: a key of the remote (MENU, DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT,
 * DPAD_CENTER, BACK), optionally followed by "hold" (held for a second, with the key repeats
 * Android sends); SHOT [file] (a PNG of the window, default receiver-shot.png); STOP (the posted
 * notification's Stop action, sent as the system sends it when pressed); ALLOW_INSTALLS (what the
 * system's "install unknown apps" setting grants); QUIT. Activities the app starts for other apps
 * are printed. With -Dreceiver.data=DIR the app's preferences and the Keystore stand-in's keys
 * are taken from DIR before the app first reads them and written back to DIR on QUIT, as a
 * device keeps its storage across restarts.
 * This is the host's part only; it is not a test (run by main, skipped by the test run).
 */
public final class ReceiverLauncher {
    private ReceiverLauncher() {
    }

    public static void main(String[] args) {
        // JUnitCore is used rather than a plain call, so that the @RunWith runner sets up the
        // Android sandbox Host needs.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Android side: a 1920x1080 television screen. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public static final class Host {
        /**
         * Name of the properties file in the storage dir that holds one Base64-encoded key per
         * alias.
         */
        private static final String KEYS_FILE = "keystore.properties";
        /**
         * Filled by the stdin thread and drained by the main loop; a LinkedBlockingQueue, so both
         * threads may use it.
         */
        private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
        /**
         * Running services by class name, in start order; an entry is created on the first start
         * and removed on stop.
         */
        private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
        private ActivityController<? extends Activity> activity;
        /**
         * The nanoTime up to which the main looper has been advanced; pump moves it only by whole
         * milliseconds.
         */
        private long clock = System.nanoTime();
        /**
         * Incremented for every start, so each onStartCommand gets a new start id, as the system
         * gives one per start.
         */
        private int startId;

        @Test
        public void run() throws Exception {
            // Reading stdin blocks, so it runs on its own thread and the main loop keeps pumping
            // while no command arrives.
            Thread reader = new Thread(() -> {
                try {
                    BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = lines.readLine()) != null) {
                        input.add(line);
                    }
                } catch (Exception e) {
                    // standard input closed
                }
                // End of input or a read error becomes QUIT, so closing stdin still shuts down
                // cleanly and saves storage.
                input.add("QUIT");
            }, "stdin");
            // A daemon, so a reader still blocked on readLine cannot keep the JVM alive after run
            // returns.
            reader.setDaemon(true);
            reader.start();

            // Installed before storage is restored, since restore fills its KEYS map with the
            // saved keys.
            AndroidKeyStoreStandIn.install();
            Application app = RuntimeEnvironment.getApplication();
            String data = System.getProperty("receiver.data");
            File storage = data == null ? null : new File(data);
            if (storage != null) {
                // Restored before the activity is built, so the activity and anything it starts
                // find the saved files in place.
                restore(app, storage);
            }
            System.out.println("application: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // A TV has no touch screen: its windows are never in touch mode.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            // setup() runs create, start, postCreate, resume and visible, leaving the activity
            // shown as after a launch.
            activity = Robolectric.buildActivity(activityClass, launch).setup();
            // A shown activity's window gets the input focus, as on a device.
            activity.windowFocusChanged(true);
            System.out.println("activity: " + activityClass.getName());

            boolean reported = false;
            while (true) {
                // Waiting at most 10 ms keeps pumps no more than about 10 ms apart while no input
                // comes.
                String line = input.poll(10, TimeUnit.MILLISECONDS);
                pump();
                if (!reported) {
                    // Checked on each pass until it has printed once, since the server may only
                    // start some time after launch.
                    reported = reportServer(app);
                }
                if (line == null || line.trim().isEmpty()) {
                    continue;
                }
                String[] words = line.trim().split("\\s+");
                // Commands are case-insensitive; anything not matched below is tried as a key
                // name.
                String command = words[0].toUpperCase();
                if (command.equals("QUIT")) {
                    break;
                } else if (command.equals("SHOT")) {
                    shot(new File(words.length > 1 ? words[1] : "receiver-shot.png"));
                } else if (command.equals("STOP")) {
                    pressStop(app);
                } else if (command.equals("ALLOW_INSTALLS")) {
                    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
                    System.out.println("installs allowed");
                } else if (activity == null) {
                    System.out.println("no activity: " + line);
                } else {
                    key(command, words.length > 1 && words[1].equalsIgnoreCase("hold"));
                }
            }
            if (activity != null) {
                activity.pause().stop().destroy();
            }
            // Services are destroyed but not removed here; the map is not used again after this.
            for (ServiceController<? extends Service> service : services.values()) {
                service.destroy();
            }
            // Two more seconds of real-time pumping let work posted during teardown run before the
            // preferences are copied out.
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(2);
            while (System.nanoTime() < end) {
                Thread.sleep(10);
                pump();
            }
            if (storage != null) {
                save(app, storage);
            }
            System.out.println("stopped");
        }

        /** Runs the main looper for the real time gone since the last call, then the host's duties. */
        private void pump() {
            long now = System.nanoTime();
            long millis = TimeUnit.NANOSECONDS.toMillis(now - clock);
            // Only whole milliseconds go to the looper and into clock, so the rest carries over:
            // after 12.7 ms the looper idles 12 ms and 0.7 ms waits for the next call.
            clock += TimeUnit.MILLISECONDS.toNanos(millis);
            // idleFor runs every task that falls due up to the new time, keeping the looper in
            // step with the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            Application app = RuntimeEnvironment.getApplication();
            Intent started;
            // Each startService the app made is honoured in order, and each stopService after
            // them.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                start(started);
            }
            Intent stopped;
            while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
                stop(stopped.getComponent().getClassName());
            }
            Intent other;
            // All started activities are drained; those for this package are dropped silently, and
            // only intents for other apps are printed.
            while ((other = shadowOf(app).getNextStartedActivity()) != null) {
                if (other.getComponent() == null || !other.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("activity started for another app: action " + other.getAction() + ", data " + other.getData()
                            + ", type " + other.getType());
                }
            }
            // Iterates over a copy because stop removes entries from the map; a service that
            // called stopSelf is destroyed just like one stopped from outside.
            for (Map.Entry<String, ServiceController<? extends Service>> entry : services.entrySet().toArray(new Map.Entry[0])) {
                if (shadowOf(entry.getValue().get()).isStoppedBySelf()) {
                    stop(entry.getKey());
                }
            }
            // A finished activity is torn down and dropped; from then on, key and SHOT commands
            // answer that there is no activity.
            if (activity != null && activity.get().isFinishing()) {
                activity.pause().stop().destroy();
                activity = null;
                System.out.println("activity finished (services keep running; QUIT ends)");
            }
        }

        private void start(Intent intent) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            try {
                // The service is created only on its first start; every start, the first included,
                // runs onStartCommand with its intent.
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                    System.out.println("service: " + name);
                }
                service.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private void stop(String name) {
            // remove returns null for a service that is not running, so a second stop of the same
            // name does nothing.
            ServiceController<? extends Service> service = services.remove(name);
            if (service != null) {
                service.destroy();
                System.out.println("service stopped: " + name);
            }
        }

        /** The Stop action of the app's posted notification, sent as the system sends it when pressed. */
        private void pressStop(Application app) throws PendingIntent.CanceledException {
            for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                // Notifications without actions have a null array; only the first action titled
                // stop, in any letter case, is sent.
                for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                    if ("stop".equalsIgnoreCase(String.valueOf(action.title))) {
                        // Sending the PendingIntent delivers it as a press would, and the pump
                        // after it runs whatever it started before the next command.
                        action.actionIntent.send();
                        System.out.println("notification: Stop pressed");
                        pump();
                        return;
                    }
                }
            }
            System.out.println("no notification with a Stop action");
        }

        private static File preferences(Application app) {
            // shared_prefs under the data dir is where Android keeps SharedPreferences as XML
            // files.
            return new File(app.getDataDir(), "shared_prefs");
        }

        /** Puts the preferences files and the Keystore stand-in's keys kept in dir in place. */
        private static void restore(Application app, File dir) throws IOException {
            // listFiles gives null when dir does not exist or is not a directory, which counts as
            // new storage; keys are then not restored either.
            File[] files = dir.listFiles((folder, name) -> name.endsWith(".xml"));
            if (files == null) {
                System.out.println("storage: " + dir + " is new");
                return;
            }
            preferences(app).mkdirs();
            for (File file : files) {
                // Only .xml files are copied, and they replace any files of the same name the app
                // already has.
                Files.copy(file.toPath(), new File(preferences(app), file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File keys = new File(dir, KEYS_FILE);
            if (keys.exists()) {
                Properties saved = new Properties();
                try (InputStream in = new FileInputStream(keys)) {
                    saved.load(in);
                }
                for (String alias : saved.stringPropertyNames()) {
                    // Every saved key is rebuilt as an AES SecretKeySpec from its Base64 text, the
                    // form in which save wrote it.
                    AndroidKeyStoreStandIn.KEYS.put(alias, new SecretKeySpec(Base64.getDecoder().decode(saved.getProperty(alias)), "AES"));
                }
            }
            System.out.println("storage: restored from " + dir);
        }

        /** Writes the app's preferences files and the Keystore stand-in's keys to dir. */
        private static void save(Application app, File dir) throws IOException {
            // Creates dir on the first save; an existing keys file and same-named XML files are
            // overwritten.
            dir.mkdirs();
            File[] files = preferences(app).listFiles((folder, name) -> name.endsWith(".xml"));
            for (File file : files == null ? new File[0] : files) {
                Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Properties keys = new Properties();
            for (Map.Entry<String, SecretKey> key : AndroidKeyStoreStandIn.KEYS.entrySet()) {
                // getEncoded gives the raw key bytes, stored as Base64 so that restore can rebuild
                // them.
                keys.setProperty(key.getKey(), Base64.getEncoder().encodeToString(key.getValue().getEncoded()));
            }
            try (OutputStream out = new FileOutputStream(new File(dir, KEYS_FILE))) {
                keys.store(out, "Keystore stand-in keys");
            }
            System.out.println("storage: saved to " + dir);
        }

        /** Prints the receiver's server state once it listens; true when printed. */
        private boolean reportServer(Application app) {
            // Reading receiverLazy here creates the receiver if nothing has done so yet.
            Object receiver = ((com.briroria.pixel.projector.ProjectorApplication) app).receiverLazy.getValue();
            ReceiverUiState ui = ((ProjectorReceiver) receiver).uiState.getValue();
            // An error counts as reported, so polling stops once it is printed.
            if (ui.error != null) {
                System.out.println("server: " + ui.error);
                return true;
            }
            // Not running and no error gives false, so the main loop asks again on its next pass.
            if (!ui.running) {
                return false;
            }
            System.out.println("server: listening on port 19452, addresses " + ui.addresses + ", device " + ui.deviceName + ", pin " + ui.pin);
            return true;
        }

        private static int keyCode(String name) {
            // keyCodeFromString gives KEYCODE_UNKNOWN for a name it does not know, which key
            // treats as an unknown command.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
            return code;
        }

        /** A remote key: DOWN, (held: the repeats Android sends for a second), UP, to the window. */
        private void key(String name, boolean hold) throws InterruptedException {
            int code = keyCode(name);
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                System.out.println("unknown command: " + name);
                return;
            }
            View decor = activity.get().getWindow().getDecorView();
            // All events of one press share this down time, as the system's repeats keep the down
            // time of the first press.
            long down = SystemClock.uptimeMillis();
            // handled reports only this first DOWN; the repeats and the UP do not change it.
            boolean handled = press(decor, new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
            int repeats = 0;
            if (hold) {
                // First repeat after 500 ms, then every 50 ms, until the key has been down a second.
                for (long at = 500; at <= 1000; at += 50) {
                    waitReal(at == 500 ? 500 : 50);
                    // waitReal pumps, and a pump may have finished and dropped the activity, so
                    // each step checks before using decor again.
                    if (activity == null) {
                        return;
                    }
                    long now = SystemClock.uptimeMillis();
                    // Only the first repeat carries FLAG_LONG_PRESS.
                    int flags = at == 500 ? KeyEvent.FLAG_LONG_PRESS : 0;
                    // Arguments after the key code: repeat count, meta state 0, device id -1, scan
                    // code 0, then the flags.
                    press(decor, new KeyEvent(down, now, KeyEvent.ACTION_DOWN, code, ++repeats, 0, -1, 0, flags));
                }
            }
            if (activity == null) {
                return;
            }
            long up = SystemClock.uptimeMillis();
            // UP goes straight to the view tree with no focus fallback, since press handles only
            // DOWN events.
            decor.dispatchKeyEvent(new KeyEvent(down, up, KeyEvent.ACTION_UP, code, 0));
            pump();
            System.out.println("key " + name + (hold ? " held (" + repeats + " repeats)" : "") + ": " + (handled ? "handled" : "not handled"));
        }

        /**
         * A DOWN event as the window's input stage handles it: the view tree first, then, for an
         * arrow that nothing took, the focus moves to the next focusable View in that direction.
         */
        private static boolean press(View decor, KeyEvent event) {
            if (decor.dispatchKeyEvent(event)) {
                return true;
            }
            int direction;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
                case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
                case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
                default: return false;
            }
            View focused = decor.findFocus();
            // With nothing focused there is no view to search from, so the arrow goes unhandled.
            View next = focused == null ? null : FocusFinder.getInstance().findNextFocus((ViewGroup) decor, focused, direction);
            // requestFocus can still refuse, and then the event counts as not handled.
            return next != null && next.requestFocus(direction);
        }

        private void waitReal(long millis) throws InterruptedException {
            // Sleeps in 5 ms steps and pumps between them, so the looper and services keep running
            // through a held key.
            long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
            while (System.nanoTime() < end) {
                Thread.sleep(5);
                pump();
            }
        }

        private void shot(File file) throws Exception {
            if (activity == null) {
                System.out.println("no activity to shoot");
                return;
            }
            View decor = activity.get().getWindow().getDecorView();
            // With w960dp-h540dp at xhdpi (2 px per dp) the window is 1920x1080 px, so the PNG is
            // that size; native graphics mode is what makes draw put real pixels in the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("shot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
