package unnamed;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;

/**
 * 投影WebSocket服务端。
 */
public final class ProjectorSocketServer extends WebSocketServer {

	/**
	 * The only value ever assigned is 0.
	 */
	public static final int DEFAULT_FLAG;

	public final String deviceId;
	public volatile String deviceName;
	public final String secret;
	public final ListenerHolder listener;
	public final LinkedHashMap connections;
	public WebSocket activeClient;
	public boolean clientReady;
	public volatile PairingCredentials pairingCredentials;
	public Timer timer;
	public volatile boolean closed;
	public final LinkedBlockingQueue pendingMessages;
	public boolean verbose;

	static {
		DEFAULT_FLAG = 0;
	}

	public ProjectorSocketServer(String deviceId, String deviceName, String secret, ListenerHolder listener) {
		// Listens on port 19452.
		super(new InetSocketAddress(19452), Collections.singletonList(new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("")), 4194304)));
		deviceId.getClass();
		deviceName.getClass();
		secret.getClass();
		this.deviceId = deviceId;
		this.deviceName = deviceName;
		this.secret = secret;
		this.listener = listener;
		// Credentials are created at construction, so a pin exists before the first client
		// connects.
		this.pairingCredentials = generateCredentials();
		this.connections = new LinkedHashMap();
		this.pendingMessages = new LinkedBlockingQueue();
		this.setReuseAddr(true);
		this.setTcpNoDelay(true);

		// 25 s ping timeout.
		this.setConnectionLostTimeout(25);
	}

	/**
	 * Compares in constant time with MessageDigest.isEqual, so the time taken does not depend on
	 * where the bytes differ. Empty input is always rejected, even against an empty secret.
	 */
	public static boolean secureEquals(String input, String secret) {
		if (input.length() <= 0) {
			return false;
		}
		byte[] inputBytes = input.getBytes(Charsets.UTF_8);
		inputBytes.getClass();
		byte[] secretBytes = secret.getBytes(Charsets.UTF_8);
		secretBytes.getClass();
		return MessageDigest.isEqual(inputBytes, secretBytes);
	}

	public static PairingCredentials generateCredentials() {
		// Six-digit pin: nextInt(900000) gives 0..899999, plus 100000 gives 100000..999999. The
		// credentials expire 600000 ms (10 minutes) after creation.
		return new PairingCredentials(String.valueOf(new SecureRandom().nextInt(900000) + 100000), PairingCredentials.newToken(), System.currentTimeMillis() + 600000L);
	}

	public static void sendError(WebSocket connection, String message) {
		connection.send(ProjectorStateCodec.encodeState(new ProjectorMessage("error", null, null, 0L, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, message, 1073741822), false));
	}

	@Override
	public final synchronized void onClose(WebSocket connection, int code, String message, boolean remote) {
		message.getClass();
		this.connections.remove(connection);
		if (connection == this.activeClient) {
			this.activeClient = null;
			this.clientReady = false;

			listener.counter++;
			Integer counter = listener.counter;
			ReceiverEvent event = new ReceiverEvent(listener.receiver,(byte) 2);
			listener.dispatch(counter, event);
		}
	}

	@Override
	public final void onError(WebSocket connection, Exception exception) {
		// Only errors with no connection reach the listener; per-connection errors are ignored
		// here.
		if (connection == null) {
			ReceiverEvent event = new ReceiverEvent(listener.receiver ,(byte) 3);
			listener.dispatch(null, event);
		}
	}

	/**
	 * "ended" is sent before the close with code 1000, so the client receives it while the socket
	 * is still open. The close runs outside this lock: it takes the socket's lock, under which the
	 * socket thread calls onClose, which takes this one.
	 */
	public final void endSession() {
		ProjectorMessage message = new ProjectorMessage("ended", null, null, 0L, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483646);
		WebSocket connection;
		synchronized (this) {
			this.sendToClient(message);
			connection = this.activeClient;
		}
		if (connection != null) {
			connection.close(CloseFrame.NORMAL, "ended");
		}
	}

	/**
	 * Rotates only when no client is connected and open, and returns false otherwise. A paired
	 * client keeps its credentials.
	 */
	public final boolean rotatePairing() {
		synchronized (this) {
			WebSocket connection = this.activeClient;
			if (connection == null || !connection.isOpen()) {
				PairingCredentials oldCredentials = this.pairingCredentials;
				Object pairing = this;

				Function0 generator = ProjectorSocketServer::generateCredentials;
				Sequence candidates = SequencesKt.generateSequence(generator);
				// Takes the first generated credentials whose pin and qr both differ from the
				// current ones. The exception is thrown only if the sequence runs out.
				Iterator iterator = candidates.iterator();
				while (true) {
					Object newCredential;
					PairingCredentials credential;
					if (iterator.hasNext()) {
						newCredential = iterator.next();
						credential = (PairingCredentials) newCredential;
						if (Intrinsics.areEqual(credential.pin, oldCredentials.pin)) {
							continue;
						}
						if (credential.qr.equals(oldCredentials.qr)) {
							continue;
						}
					} else {
						throw new NoSuchElementException("Sequence contains no element matching the predicate.");
					}
					pairing = newCredential;
					break;
				}
				this.pairingCredentials = (PairingCredentials) pairing;
				// Listeners are notified only after the new credentials are published.
				listener.dispatch(null, new ReceiverEvent(listener.receiver,(byte) 0));
				return true;
			}
			return false;
		}
	}

	/**
	 * Encoding runs outside the lock. The connection is checked again under the lock, so a message
	 * encoded for one client is never sent to a replacement.
	 */
	public final void sendToClient(ProjectorMessage message) {
		message.getClass();

		kotlin.Pair pair;
		synchronized (this) {
			WebSocket connection = this.activeClient;
			pair = null;
			if (connection != null) {
				if (connection.isOpen()) {
					// clientReady is captured together with its connection, so encoding uses that
					// same client's flag.
					pair = new kotlin.Pair(connection, this.clientReady);
				}
			}
		}
		if (pair == null) {
		} else {
			String encoded = ProjectorStateCodec.encodeState(message, (Boolean) pair.getSecond());
			synchronized (this) {
				WebSocket connection = this.activeClient;
				Object first = pair.getFirst();
				if (connection == first && ((WebSocket) first).isOpen()) {
					((WebSocket) pair.getFirst()).send(encoded);
				}
			}
		}
	}


	/**
	 * A new socket counts as a controller only after its "hello" (see onMessage); until then it is
	 * kept in connections with the value false.
	 */
	@Override
	public final synchronized void onOpen(WebSocket connection, ClientHandshake handshake) {
		this.connections.put(connection, Boolean.FALSE);
	}

	/**
	 * Every frame is decoded first; one that does not decode gets error "invalid_message". "hello"
	 * proves a controller, any other type is taken only from the active client and goes to the
	 * receiver, which hands it to the session controller and sends the replies.
	 */
	@Override
	public final void onMessage(WebSocket connection, String text) {
		ProjectorMessage message;
		try {
			message = ProjectorStateCodec.decodeState(text);
		} catch (Exception e) {
			sendError(connection, "invalid_message");
			return;
		}
		if ("hello".equals(message.type)) {
			hello(connection, message);
			return;
		}
		synchronized (this) {
			if (connection != this.activeClient) {
				sendError(connection, "unauthorized");
				return;
			}
		}
		listener.dispatch(null, new ReceiverEvent(listener.receiver, (byte) 5, message));
	}

	/**
	 * A controller proves itself with credential (the long-lived secret) or, while the pairing has
	 * not expired, with pairingToken equal to the pin or the QR token. It then becomes the one
	 * active client (an earlier one is closed), clientReady follows its "compact_frames_v1"
	 * capability, and it is answered with "welcome" (this receiver's id, name and capabilities).
	 * Only a controller that paired with a token gets the secret, in the welcome's pairingToken,
	 * to send as credential next time. Anything else gets error "unauthorized" and is closed.
	 */
	public final void hello(WebSocket connection, ProjectorMessage message) {
		String credential = message.credential;
		String token = message.pairingToken;
		PairingCredentials pairing = this.pairingCredentials;
		boolean paired = credential != null && secureEquals(credential, this.secret);
		boolean byToken = !paired && token != null && System.currentTimeMillis() <= pairing.expiresAt
			&& (secureEquals(token, pairing.pin) | secureEquals(token, pairing.qr));
		if (!paired && !byToken) {
			sendError(connection, "unauthorized");
			connection.close(CloseFrame.POLICY_VALIDATION, "unauthorized");
			return;
		}
		WebSocket previous;
		Integer counter;
		synchronized (this) {
			previous = this.activeClient;
			this.activeClient = connection;
			this.clientReady = message.capabilities.contains("compact_frames_v1");
			this.connections.put(connection, Boolean.TRUE);
			listener.counter++;
			counter = listener.counter;
		}
		if (previous != null && previous != connection) {
			previous.close(CloseFrame.NORMAL, "replaced");
		}
		// Kept: type, requestId, deviceId, deviceName, pairingToken and capabilities; every other
		// field takes its default.
		this.sendToClient(new ProjectorMessage("welcome", message.requestId, null, 0L, this.deviceId, this.deviceName, byToken ? this.secret : null, ProjectorStateCodec.topLevelKeys, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147481910));
		listener.dispatch(counter, new ReceiverEvent(listener.receiver, (byte) 4));
	}

	@Override
	public final void onStart() {
		listener.dispatch(null, new ReceiverEvent(listener.receiver, (byte) 1));
	}
}
