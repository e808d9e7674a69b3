package unnamed;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Timer;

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
	public WebSocketConnection activeClient;
	public boolean clientReady;
	public volatile PairingCredentials pairingCredentials;
	public Timer timer;
	public volatile boolean closed;
	public final MessageQueue pendingMessages;

	static {
		DEFAULT_FLAG = 0;
	}

	public ProjectorSocketServer(String deviceId, String deviceName, String secret, ListenerHolder listener) {
		// Listens on port 19452.
		super(new InetSocketAddress(19452), ListHelpers.wrap(new ServerConfig(Empties.LIST, Collections.singletonList(new DraftSpec()), 4194304)));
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
		this.pendingMessages = new MessageQueue();
		this.reuseAddr = true;
		this.tcpNoDelay = true;

		synchronized (this.connectionLostLock) {
			// 25 s as nanoseconds: 25000000000 ns = 25 s.
			this.connectionLostTimeoutNanos = 25000000000L;
			// If the checker is already running, every connection's activity time is reset before
			// the restart, so none is dropped at once under the new timeout.
			if (this.connectionLostCheckActive) {
				this.logger.trace("Connection lost timer restarted");
				try {
					ArrayList<WebSocketConnection> connections = new ArrayList<>(this.getConnections());
					for (WebSocketConnection connection : connections) {
						if (connection != null) {
							connection.lastActivity = System.nanoTime();
						}
					}
				} catch (Exception e) {
					this.logger.error("Exception during connection lost restart", e);
				}
				this.startConnectionLostTimer();
			}
		}
	}

	/**
	 * Compares in constant time with MessageDigest.isEqual, so the time taken does not depend on
	 * where the bytes differ. Empty input is always rejected, even against an empty secret.
	 */
	public static boolean secureEquals(String input, String secret) {
		if (input.length() <= 0) {
			return false;
		}
		byte[] secretBytes = input.getBytes(CharsetHolder.DEFAULT);
		Object bytes = secretBytes;
		bytes.getClass();
		byte[] inputBytes = secret.getBytes(CharsetHolder.DEFAULT);
		Object secretBytes1 = inputBytes;
		secretBytes1.getClass();
		return MessageDigest.isEqual((byte[]) bytes, (byte[]) secretBytes1);
	}

	public static PairingCredentials generateCredentials() {
		// Six-digit pin: nextInt(900000) gives 0..899999, plus 100000 gives 100000..999999. The
		// credentials expire 600000 ms (10 minutes) after creation.
		return new PairingCredentials(String.valueOf(new SecureRandom().nextInt(900000) + 100000), ValueHolder.newToken(), System.currentTimeMillis() + 600000L);
	}

	public static void sendError(WebSocketConnection connection, String message) {
		connection.send(ProjectorStateCodec.encodeState(new ProjectorMessage("error", null, null, 0L, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, message, 1073741822), false));
	}

	@Override
	public final synchronized void onClose(WebSocketConnection connection, String message) {
		message.getClass();
		this.connections.remove(connection);
		if (connection == this.activeClient) {
			this.activeClient = null;
			this.clientReady = false;

			ListenerHolder holder = listener;
			holder.counter++;
			Integer counter = holder.counter;
			ProjectorReceiver receiver = holder.receiver;
			ReceiverEvent snapshot = new ReceiverEvent(receiver,(byte) 2);
			holder.dispatch(counter, snapshot);
		}
	}

	@Override
	public final void onError(WebSocketConnection connection, Exception exception) {
		// Only errors with no connection reach the listener; per-connection errors are ignored
		// here.
		if (connection == null) {
			ListenerHolder holder = listener;
			ProjectorReceiver receiver = holder.receiver;
			ReceiverEvent snapshot = new ReceiverEvent(receiver ,(byte) 3);
			holder.dispatch(null, snapshot);
		}
	}

	/**
	 * "ended" is sent before the close with code 1000, so the client receives it while the socket
	 * is still open.
	 */
	public final synchronized void endSession() {
		ProjectorMessage message = new ProjectorMessage("ended", null, null, 0L, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, null, 2147483646);
		this.sendToClient(message);
		WebSocketConnection connection = this.activeClient;
		if (connection != null) {
			connection.close(1000, "ended", false);
		}
	}

	/**
	 * Rotates only when no client is connected and open, and returns false otherwise. A paired
	 * client keeps its credentials.
	 */
	public final boolean rotatePairing() {
		synchronized (this) {
			WebSocketConnection connection = this.activeClient;
			if (connection == null || !connection.isOpen()) {
				PairingCredentials oldCredentials = this.pairingCredentials;
				Object pairing = this;

				BoundReference q = new BoundReference(0, pairing, ProjectorSocketServer.class, "newPairing", "newPairing()Lcom/briroria/pixel/projector/receiver/socket/ProjectorSocketServer$PairingCredentials;", 0, (byte) 3);
				ProvideSequence seq = new ProvideSequence(q, (byte) 1);
				FilteredSequence filteredSequence = new FilteredSequence(q, seq,(byte) 2);
				SequenceWrapper wrappedSequence = new SequenceWrapper(filteredSequence);
				// Takes the first generated credentials whose pin and qr both differ from the
				// current ones. The exception is thrown only if the sequence runs out.
				Iterator iterator = wrappedSequence.iterator();
				while (true) {
					Object newCredential;
					PairingCredentials credential;
					if (iterator.hasNext()) {
						newCredential = iterator.next();
						credential = (PairingCredentials) newCredential;
						if (ObjectUtils.areEqual(credential.pin, oldCredentials.pin)) {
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
				ListenerHolder holder = listener;
				ProjectorReceiver controller = holder.receiver;
				// Listeners are notified only after the new credentials are published.
				holder.dispatch(null, new ReceiverEvent(controller,(byte) 0));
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

		ConnectionSnapshot pair;
		synchronized (this) {
			WebSocketConnection connection = this.activeClient;
			pair = null;
			if (connection != null) {
				if (connection.isOpen()) {
					// clientReady is captured together with its connection, so encoding uses that
					// same client's flag.
					pair = new ConnectionSnapshot(connection, this.clientReady);
				}
			}
		}
		if (pair == null) {
		} else {
			String encoded = ProjectorStateCodec.encodeState(message, (Boolean) pair.second);
			synchronized (this) {
				WebSocketConnection connection = this.activeClient;
				Object first = pair.first;
				if (connection == first && ((WebSocketConnection) first).isOpen()) {
					((WebSocketConnection) pair.first).send(encoded);
				}
			}
		}
	}

}
