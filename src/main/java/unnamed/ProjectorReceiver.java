package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.briroria.pixel.projector.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Holds the receiver's device id, pairing secret and restored projection state, and publishes UI
 * state through stateFlow. Only one socket server is kept at a time.
 */
public final class ProjectorReceiver {
	public final Context context;
	public final jn ioDispatcher;
	public final zm scope;
	public final SharedPreferences prefs;
	public final SecureStorage storage;
	public final String deviceId;
	public final ProjectorSessionController store;
	public final tf1 stateFlow;
	public final g11 uiState;
	public final je events;
	public ProjectorSocketServer connection;
	public jf1 connectionJob;
	public int connectionId;
	public boolean verbose;
	public String pairingSecret;

	public ProjectorReceiver (Context paramContext) {
		context = paramContext;
		cq defaultDispatcher = rr.a;
		ioDispatcher = yp.h.k(1);
		scope = n4.a(yi0.G(hc0.b(), ioDispatcher));
		SharedPreferences sp = paramContext.getSharedPreferences("pixelprojector.receiver", 0);
		prefs = sp;
		SecureStorage is = new SecureStorage(paramContext);
		storage = is;
		// The device id is made once and then reused. A new UUID is written with commit() so the
		// write is synchronous. If that write fails, construction stops rather than run with an id
		// that was never stored.
		String id = sp.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			if (!sp.edit().putString("device_id", id).commit()) {
				jb.l("Check failed.");
				throw null;
			}
		}
		deviceId = id;

		// The stored pairing secret is Base64 of a 12-byte GCM IV followed by the ciphertext.
		String secret;
		try {
			String encoded = ((SharedPreferences) is.ref).getString("pairing", null);
			if (encoded == null) {
				secret = null;
			} else {
				// Flag 2 is Base64.NO_WRAP.
				byte[] data = Base64.decode(encoded, 2);
				// The data must hold the 12-byte IV plus at least one byte of body.
				if (data.length <= 12) {
					throw new IllegalArgumentException("Failed requirement.");
				}
				Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				SecretKey key = is.secretKey();
				do1.u(12, data.length);
				byte[] iv = Arrays.copyOfRange(data, 0, 12);
				// Mode 2 is Cipher.DECRYPT_MODE. The tag is 128 bits.
				cipher.init(2, key, new GCMParameterSpec(128, iv));
				int length = data.length;
				do1.u(length, data.length);
				byte[] body = Arrays.copyOfRange(data, 12, length);
				byte[] plain = cipher.doFinal(body);
				Charset charset = dh.a;
				secret = new String(plain, charset);
			}
		} catch (Throwable e) {
			secret = null;
		}
		if (secret == null) {
			int flag = ProjectorSocketServer.DEFAULT_FLAG;
			secret = PairingSecrets.create();
			is.savePairing(secret);
		}
		pairingSecret = secret;

		SecureStorage owner = new SecureStorage(this, (byte) 16);
		ProjectorSessionController controller = new ProjectorSessionController();
		controller.owner = owner;
		ProjectorReceiver receiver = (ProjectorReceiver) owner.ref;
		// Restore the saved state; fall back to a fresh one when it is missing or unreadable.
		ProjectorReceiverSaved loaded;
		try {
			String json = receiver.prefs.getString("saved", null);
			loaded = null;
			if (json != null) {
				na0 format = ProjectorStateCodec.lenientFormat;
				da0 serializersModule = format.b;
				loaded = (ProjectorReceiverSaved) format.b((nc0) ProjectorReceiverSaved.Companion.serializer(), json);
			}
			if (loaded == null) {
				loaded = new ProjectorReceiverSaved();
			}
		} catch (Throwable e) {
			loaded = new ProjectorReceiverSaved();
		}
		// Settings that fail isValid are replaced by defaults. A session that fails isValid is
		// dropped below.
		ReceiverSettings settings = loaded.settings;
		if (!settings.isValid()) {
			settings = null;
		}
		ReceiverSettings validSettings = settings == null ? new ReceiverSettings() : settings;
		String customName = loaded.customName;
		String trimmedName = customName != null ? gc0.q(customName) : null;
		// Blocked entries are dropped and at most 100 are kept.
		ArrayList kept = new ArrayList<>();
		for (Object item : loaded.history) {
			if (!e90.G(((HistoryEntry) item).status, "block")) {
				kept.add(item);
			}
		}
		List recent = di.B0(kept, 100);
		SessionInfo session = loaded.session;
		ProjectorReceiverSaved saved = ProjectorReceiverSaved.copy(loaded, validSettings, null, null, recent, session != null && session.isValid() ? session : null, null, trimmedName, null, 166);
		controller.saved = saved;
		String senderId = saved.senderId;
		SessionInfo activeSession = saved.session;
		ReceiverSettings activeSettings = ReceiverSettings.copyWith(saved.settings, true);
		// Only history entries from the saved sender that match the saved session go into the
		// initial projection. With no session the list stays empty.
		ArrayList matching = new ArrayList<>();
		for (Object item : ((ProjectorReceiverSaved) controller.saved).history) {
			HistoryEntry entry = (HistoryEntry) item;
			if (e90.G(entry.senderId, ((ProjectorReceiverSaved) controller.saved).senderId)) {
				SessionInfo current = ((ProjectorReceiverSaved) controller.saved).session;
				if (current != null && entry.matches(current)) {
					matching.add(item);
				}
			}
		}
		ProjectorProjectionState projection = new ProjectorProjectionState(senderId, activeSession, activeSettings, null, matching, 84);
		controller.state = projection;
		controller.entries = projection.entries;
		store = controller;

		String str2 = deviceId;
		String name = ((ProjectorReceiverSaved) store.saved).customName;
		if (name == null) {
			// The default name uses the last four characters of the id in upper case. An id ending
			// "…3f9a" gives "3F9A". Ids shorter than four characters are used whole.
			name = context.getString(
				R.string.receiver_device_name,
				new Object[] { str2.substring(str2.length() - (4 > str2.length() ? str2.length() : 4)).toUpperCase(Locale.ROOT)}
			);
		}
		stateFlow = n4.e(
			new ReceiverUiState(
				null, name, str2, null, (ProjectorProjectionState) store.state,
				743
			)
		);
		uiState = new g11(stateFlow, null);
		events = e90.D(-1, 6, null);
	}

	/**
	 * Bits of the last argument replace optional arguments with null: 2 drops status, 4 drops
	 * message and 8 drops errorMessage.
	 */
	public static Object sendRequest (ProjectorReceiver paramProjectorReceiver, String packet, Integer status, String message, String errorMessage, r31 continuation, int uri) {
		Integer integer;
		String sessionId;
		String deviceName;
		int i = uri & 2;
		if (i != 0) {
			integer = null;
		} else {
			integer = status;
		}

		if ((uri & 4) != 0) {
			sessionId = null;
		} else {
			sessionId = message;
		}

		if ((uri & 8) != 0) {
			deviceName = null;
		} else {
			deviceName = errorMessage;
		}
		// The projection is read here, when the call is made, not when the block runs.
		ReceiverUiState sessionId2 = (ReceiverUiState) paramProjectorReceiver.uiState.f.getValue();
		return ip.g0(paramProjectorReceiver.ioDispatcher, new SendRequestBlock(paramProjectorReceiver, packet, integer, sessionId, deviceName, sessionId2.projection, null), continuation);
	}

	public final void dispatchEvent(final ReceiverEvent event) {
		ip.R(scope, null, null, new ReceiverTask(this, event, null, (byte) 1), 3);
	}

	public final void syncName() {
		ProjectorProjectionState name = (ProjectorProjectionState) store.state;
		name.getSnapshot();
		ReceiverUiState projectorReceiver = (ReceiverUiState) uiState.f.getValue();
		String str1 = projectorReceiver.deviceName;
		String name2 = ((ProjectorReceiverSaved) store.saved).customName;
		String str3 = name2;
		if (name2 == null) {
			str3 = str1;
		}
		tf1 flow = stateFlow;
		Object obj;
		// Repeats until j returns true. On each pass the new state is rebuilt from the value just
		// read.
		do {
			obj = flow.getValue();
			ReceiverUiState fState = (ReceiverUiState)obj;
		} while (!flow.j(obj, ReceiverUiState.copy((ReceiverUiState) obj, false, false, null, str3, null, null, false, (ProjectorProjectionState) store.state, null, 759)));
		// The server update and the event happen only when the effective name differs from the one
		// already shown.
		if (!e90.G(str3, str1)) {
			ProjectorSocketServer conn = connection;
			if (conn != null) {
				((ProjectorSocketServer)conn).deviceName = str3;
				updateSession(((ProjectorSocketServer)conn), ((ReceiverUiState) uiState.f.getValue()).addresses);
			}
			events.s(ln1.a);
		}
	}

	public final void updateSession (ProjectorSocketServer server, List<String> addresses) {
		PairingCredentials pair = server.pairingCredentials;
		tf1 stateFlow = this.stateFlow;
		while (true) {
			Object obj = stateFlow.getValue();
			ReceiverUiState projectorKwy = (ReceiverUiState)obj;
			String str = pair.pin;
			boolean flag = System.currentTimeMillis() > pair.expiresAt;
			// Only the first address goes into the payload. With no address, or with credentials
			// past expiresAt, serial stays null.
			String destAddress = (String) di.q0(addresses);
			// The pairing payload is only published while the credentials are still valid.
			String serial = null;
			if (destAddress != null) {
				if (System.currentTimeMillis() > pair.expiresAt) {
					destAddress = null;
				}
				if (destAddress != null) {
					PairingPayload dto = new PairingPayload(new ProjectorEndpoint(destAddress, deviceId, projectorKwy.deviceName, 18), pair.qr);
					na0 json = ProjectorStateCodec.lenientFormat;
					da0 serializersModule = json.b;
					serial = json.c((nc0) PairingPayload.Companion.serializer(), dto);
				}
			}
			if (stateFlow.j(obj, ReceiverUiState.copy(projectorKwy, false, false, addresses, null, str, serial, flag, null, null, 795))) {
				return;
			}
		}
	}

	public final void startConnection (){
		// A second start is ignored while a server exists. Each start and stop bumps connectionId,
		// and the callback is tagged with the id that was current when it was made.
		if (connection != null) return;
		int id = ++connectionId;
		ServerCallback eventCallback = new ServerCallback(this, id);
		ProjectorSocketServer projectorSocketServer = new ProjectorSocketServer(deviceId, ((ReceiverUiState) uiState.f.getValue()).deviceName, pairingSecret, eventCallback);
		projectorSocketServer.verbose = verbose;
		this.connection = projectorSocketServer;
		ProjectorSocketServer server = projectorSocketServer;
		tf1 stateFlow = this.stateFlow;
		Object obj;
		do {
			obj = stateFlow.getValue();
		} while (!stateFlow.j(obj, ReceiverUiState.copy( (ReceiverUiState)obj, false, false, null, null, server.pairingCredentials.pin, null, false, null, null, 863)));
		// A server whose workerThread is already set cannot be started again. The thread is
		// non-daemon.
		if (server.workerThread == null) {
			Thread thread = new Thread(server);
			thread.setDaemon(false);
			thread.start();
			jf1 previousJob = this.connectionJob;
			// The previous job is handed to the new watch task.
			this.connectionJob = ip.R(this.scope, null, null, new ServerWatchTask(previousJob, this, server, null), 3);
			return;
		}
		jb.l(ProjectorSocketServer.class.getName().concat(" can only be started once."));
	}

	public final void stopConnection (){
		// The id is bumped and connection cleared before the server teardown is scheduled.
		connectionId++;
		ProjectorSessionController controller = this.store;
		controller.removeBlocks();
		ka0 ka0 = this.connectionJob;
		if (ka0 != null) ka0.a(null);
		ProjectorSocketServer server = this.connection;
		this.connection = null;
		cq dispatcher2 = rr.a;
		yp dispatcher = yp.h;
		ip.R(this.scope, dispatcher, null, new ReceiverTask(server, null, (byte) 4), 2);
		tf1 flow;
		Object currentState;
		do {
			flow = this.stateFlow;
		} while (!flow.j(currentState = flow.getValue(), ReceiverUiState.copy((ReceiverUiState) currentState, false, false, null, null, null, null, false, (ProjectorProjectionState) controller.state, null, 764)));
	}
}
