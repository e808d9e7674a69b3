package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.briroria.pixel.projector.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

/**
 * Holds the receiver's device id, pairing secret and restored projection state, and publishes UI
 * state through stateFlow. Only one socket server is kept at a time.
 */
public final class ProjectorReceiver {
	public final Context context;
	public final CoroutineDispatcher ioDispatcher;
	public final CoroutineScope scope;
	public final SharedPreferences prefs;
	public final SecureStorage storage;
	public final String deviceId;
	public final ProjectorSessionController store;
	public final MutableStateFlow stateFlow;
	public final StateFlow<ReceiverUiState> uiState;
	public final Channel events;
	public ProjectorSocketServer connection;
	public Job connectionJob;
	public int connectionId;
	public boolean verbose;
	public String pairingSecret;
	/** The teardown of the last stopped server; a restart waits for it, so the port is free. */
	public Job stopJob;

	public ProjectorReceiver (Context context) {
		this.context = context;
		ioDispatcher = Dispatchers.getIO().limitedParallelism(1, null);
		scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
		SharedPreferences sp = context.getSharedPreferences("pixelprojector.receiver", Context.MODE_PRIVATE);
		prefs = sp;
		SecureStorage secureStorage = new SecureStorage(context);
		storage = secureStorage;
		// The device id is made once and then reused. A new UUID is written with commit() so the
		// write is synchronous. If that write fails, construction stops rather than run with an id
		// that was never stored.
		String id = sp.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			if (!sp.edit().putString("device_id", id).commit()) {
				Intrinsics.throwIllegalState("Check failed.");
				throw null;
			}
		}
		deviceId = id;

		// The stored pairing secret is Base64 of a 12-byte GCM IV followed by the ciphertext.
		String secret;
		try {
			String encoded = ((SharedPreferences) secureStorage.ref).getString("pairing", null);
			if (encoded == null) {
				secret = null;
			} else {
				byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
				// The data must hold the 12-byte IV plus at least one byte of body.
				if (data.length <= 12) {
					throw new IllegalArgumentException("Failed requirement.");
				}
				Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				SecretKey key = secureStorage.secretKey();
				ArraysKt.copyOfRangeToIndexCheck(12, data.length);
				byte[] iv = Arrays.copyOfRange(data, 0, 12);
				// The tag is 128 bits.
				cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
				ArraysKt.copyOfRangeToIndexCheck(data.length, data.length);
				byte[] body = Arrays.copyOfRange(data, 12, data.length);
				byte[] plain = cipher.doFinal(body);
				secret = new String(plain, Charsets.UTF_8);
			}
		} catch (Throwable e) {
			secret = null;
		}
		if (secret == null) {
			secret = PairingCredentials.newToken();
			secureStorage.savePairing(secret);
		}
		pairingSecret = secret;

		SecureStorage owner = new SecureStorage(this, (byte) 16);
		ProjectorSessionController controller = new ProjectorSessionController();
		controller.source = owner;
		ProjectorReceiver receiver = (ProjectorReceiver) owner.ref;
		// Restore the saved state; fall back to a fresh one when it is missing or unreadable.
		ProjectorReceiverSaved loaded;
		try {
			String json = receiver.prefs.getString("saved", null);
			loaded = null;
			if (json != null) {
				loaded = (ProjectorReceiverSaved) ProjectorStateCodec.lenientFormat.decodeFromString((DeserializationStrategy) ProjectorReceiverSaved.Companion.serializer(), json);
			}
			if (loaded == null) {
				loaded = new ProjectorReceiverSaved();
			}
		} catch (Throwable e) {
			loaded = new ProjectorReceiverSaved();
		}
		// Settings that fail isValid are replaced by defaults. A session that fails isValid is
		// dropped below.
		ProjectorDisplay settings = loaded.display;
		if (!settings.isValid()) {
			settings = null;
		}
		ProjectorDisplay validSettings = settings == null ? new ProjectorDisplay() : settings;
		String customName = loaded.deviceName;
		String trimmedName = customName != null ? StringsKt.trim((CharSequence) customName).toString() : null;
		// Blocked entries are dropped and at most 100 are kept.
		ArrayList kept = new ArrayList<>();
		for (Object item : loaded.pending) {
			if (!Intrinsics.areEqual(((SessionAction) item).kind, "block")) {
				kept.add(item);
			}
		}
		List recent = CollectionsKt.take(kept, 100);
		ProjectorSnapshot pendingSnapshot = loaded.pendingSnapshot;
		ProjectorReceiverSaved saved = ProjectorReceiverSaved.copy(loaded, validSettings, null, null, recent, pendingSnapshot != null && pendingSnapshot.isValid() ? pendingSnapshot : null, null, trimmedName, null, 166);
		controller.store = saved;
		String sessionId = saved.pendingSession;
		ProjectorSnapshot snapshot = saved.pendingSnapshot;
		ProjectorDisplay activeSettings = ProjectorDisplay.copyWithPaused(saved.display, true);
		// Only history entries of the saved session that match the saved snapshot go into the
		// initial projection. With no session the list stays empty.
		ArrayList matching = new ArrayList<>();
		for (Object item : ((ProjectorReceiverSaved) controller.store).pending) {
			SessionAction entry = (SessionAction) item;
			if (Intrinsics.areEqual(entry.sessionId, ((ProjectorReceiverSaved) controller.store).pendingSession)) {
				ProjectorSnapshot current = ((ProjectorReceiverSaved) controller.store).pendingSnapshot;
				if (current != null && entry.matches(current)) {
					matching.add(item);
				}
			}
		}
		SessionState projection = new SessionState(sessionId, snapshot, activeSettings, null, matching, 84);
		controller.state = projection;
		controller.cache = projection.calibration;
		store = controller;

		String name = ((ProjectorReceiverSaved) store.store).deviceName;
		if (name == null) {
			// The default name uses the last four characters of the id in upper case. An id ending
			// "…3f9a" gives "3F9A". Ids shorter than four characters are used whole.
			name = context.getString(
				R.string.receiver_device_name,
				new Object[] { deviceId.substring(deviceId.length() - (4 > deviceId.length() ? deviceId.length() : 4)).toUpperCase(Locale.ROOT)}
			);
		}
		stateFlow = StateFlowKt.MutableStateFlow(
			new ReceiverUiState(
				null, name, deviceId, null, (SessionState) store.state,
				743
			)
		);
		uiState = FlowKt.asStateFlow(stateFlow);
		events = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
	}

	/**
	 * Bits of the last argument replace optional arguments with null: 2 drops color, 4 drops
	 * region and 8 drops blockRegion.
	 */
	public static Object sendRequest (ProjectorReceiver receiver, String kind, Integer color, String region, String blockRegion, Continuation continuation, int defaults) {
		Integer colorOrNull;
		String regionOrNull;
		String blockRegionOrNull;
		if ((defaults & 2) != 0) {
			colorOrNull = null;
		} else {
			colorOrNull = color;
		}

		if ((defaults & 4) != 0) {
			regionOrNull = null;
		} else {
			regionOrNull = region;
		}

		if ((defaults & 8) != 0) {
			blockRegionOrNull = null;
		} else {
			blockRegionOrNull = blockRegion;
		}
		// The projection is read here, when the call is made, not when the block runs.
		ReceiverUiState current = receiver.uiState.getValue();
		return BuildersKt.withContext(receiver.ioDispatcher, new SendRequestBlock(receiver, kind, colorOrNull, regionOrNull, blockRegionOrNull, current.projection, null), continuation);
	}

	public final void dispatchEvent(final ReceiverEvent event) {
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverTask(this, event, null, (byte) 1));
	}

	public final void syncName() {
		SessionState session = (SessionState) store.state;
		session.getSnapshot();
		ReceiverUiState shown = uiState.getValue();
		String shownName = shown.deviceName;
		String customName = ((ProjectorReceiverSaved) store.store).deviceName;
		String effectiveName = customName;
		if (customName == null) {
			effectiveName = shownName;
		}
		MutableStateFlow flow = stateFlow;
		Object current;
		// Repeats until compareAndSet returns true. On each pass the new state is rebuilt from the
		// value just read.
		do {
			current = flow.getValue();
		} while (!flow.compareAndSet(current, ReceiverUiState.copy((ReceiverUiState) current, false, false, null, effectiveName, null, null, false, (SessionState) store.state, null, 759)));
		// The server update and the event happen only when the effective name differs from the one
		// already shown.
		if (!Intrinsics.areEqual(effectiveName, shownName)) {
			ProjectorSocketServer server = connection;
			if (server != null) {
				server.deviceName = effectiveName;
				updatePairing(server, uiState.getValue().addresses);
			}
			ChannelsKt.trySendBlocking(events, Unit.INSTANCE);
		}
	}

	public final void updatePairing (ProjectorSocketServer server, List<String> addresses) {
		PairingCredentials credentials = server.pairingCredentials;
		while (true) {
			Object current = stateFlow.getValue();
			ReceiverUiState state = (ReceiverUiState)current;
			String pin = credentials.pin;
			boolean expired = System.currentTimeMillis() > credentials.expiresAt;
			// Only the first address goes into the payload. With no address, or with credentials
			// past expiresAt, payload stays null.
			String destAddress = CollectionsKt.firstOrNull(addresses);
			// The pairing payload is only published while the credentials are still valid.
			String payload = null;
			if (destAddress != null) {
				if (System.currentTimeMillis() > credentials.expiresAt) {
					destAddress = null;
				}
				if (destAddress != null) {
					PairingPayload dto = new PairingPayload(new ProjectorEndpoint(destAddress, deviceId, state.deviceName, 18), credentials.qr);
					payload = ProjectorStateCodec.lenientFormat.encodeToString((SerializationStrategy) PairingPayload.Companion.serializer(), dto);
				}
			}
			if (stateFlow.compareAndSet(current, ReceiverUiState.copy(state, false, false, addresses, null, pin, payload, expired, null, null, 795))) {
				return;
			}
		}
	}

	public final void startConnection (){
		// A second start is ignored while a server exists. Each start and stop bumps connectionId,
		// and the callback is tagged with the id that was current when it was made.
		if (connection != null) return;
		int id = ++connectionId;
		ListenerHolder eventCallback = new ListenerHolder(this, id);
		ProjectorSocketServer server = new ProjectorSocketServer(deviceId, uiState.getValue().deviceName, pairingSecret, eventCallback);
		server.verbose = verbose;
		this.connection = server;
		Object current;
		do {
			current = stateFlow.getValue();
		} while (!stateFlow.compareAndSet(current, ReceiverUiState.copy( (ReceiverUiState)current, false, false, null, null, server.pairingCredentials.pin, null, false, null, null, 863)));
		// A started server cannot be started again (WebSocketServer.start throws). The thread is
		// non-daemon.
		server.start();
			Job previousJob = this.connectionJob;
			// The previous job is handed to the new watch task.
			this.connectionJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerWatchTask(previousJob, this, server, null));
	}

	public final void stopConnection (){
		// The id is bumped and connection cleared before the server teardown is scheduled.
		connectionId++;
		ProjectorSessionController controller = this.store;
		controller.dropBlockActions();
		Job watchJob = this.connectionJob;
		if (watchJob != null) watchJob.cancel((java.util.concurrent.CancellationException) null);
		ProjectorSocketServer server = this.connection;
		this.connection = null;
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		this.stopJob = BuildersKt.launch(this.scope, dispatcher, CoroutineStart.DEFAULT, new ReceiverTask(server, null, (byte) 4));
		MutableStateFlow flow;
		Object currentState;
		do {
			flow = this.stateFlow;
		} while (!flow.compareAndSet(currentState = flow.getValue(), ReceiverUiState.copy((ReceiverUiState) currentState, false, false, null, null, null, null, false, (SessionState) controller.state, null, 764)));
	}

	/**
	 * A control from this device's own keys, handled like one from the controller (for the
	 * current session); the controller gets the replies, errors aside.
	 */
	public final void send(ProjectorMessage message) {
		dispatchEvent(new ReceiverEvent(this, (byte) 6, message));
	}

	/** Stops the server and starts a new one once the old one is down. */
	public final void reconnect() {
		stopConnection();
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(this, null, (byte) 0));
	}

	/** Forgets every paired controller: a new secret, then a restart (SyncCoroutine kind 0). */
	public final void forgetDevice() {
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(this, null, (byte) 0));
	}

	/** Ends the session with the connected controller ("ended", then the socket is closed). */
	public final void disconnect() {
		ProjectorSocketServer server = connection;
		if (server != null) {
			server.endSession();
		}
	}

	/**
	 * The "select" remote step from the screen: colour colorId in block blockId, queued and sent
	 * to the controller as sendRequest("select", colorId, blockId) does.
	 */
	public final void selectTarget(Integer colorId, String blockId) {
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRequestBlock(this, "select", colorId, blockId, null, uiState.getValue().projection, null));
	}

	/**
	 * The projection view's size, from its viewport callback: ResizeLambda stores it in the
	 * calibration on the receiver's scope, refreshes the grid and tells the controller.
	 */
	public final void onViewport(int width, int height) {
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResizeLambda(this, width, height, null));
	}

	/** Update prompts are held back while a controller is connected. */
	public final boolean isSuppressed() {
		return uiState.getValue().online;
	}

	/** Sets online and running; a set bit in mask (1 online, 2 running) keeps the current value. */
	public final void setFlags(boolean online, boolean running, int mask) {
		MutableStateFlow flow = stateFlow;
		Object current;
		do {
			current = flow.getValue();
		} while (!flow.compareAndSet(current, ReceiverUiState.copy((ReceiverUiState) current, online, running, null, null, null, null, false, null, null, mask)));
	}

	public final void setError(String error) {
		MutableStateFlow flow = stateFlow;
		Object current;
		do {
			current = flow.getValue();
		} while (!flow.compareAndSet(current, ReceiverUiState.copy((ReceiverUiState) current, false, false, null, null, null, null, false, null, error, 511)));
	}
}
