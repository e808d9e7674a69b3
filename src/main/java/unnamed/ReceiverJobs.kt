/*
 * Starts and watches the receiver's socket server, and lists the machine's IPv4 addresses for
 * pairing. watchServer publishes the addresses and advertises the service. It then loops on the
 * pairing's expiry time and launches rotation on the receiver's own scope. restartConnection
 * starts a server only after the previous teardown job has finished. watchServer also waits for
 * the previous watch, so two advertisements or two servers never overlap. The last two functions
 * build outgoing control messages and suspend until a step request has been queued.
 */
@file:JvmName("ReceiverJobs")

package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ServerWatchTask: runs while a server runs. It waits until the previous watch has ended (and
 * closed its advertisement), publishes this machine's addresses, advertises the service over mDNS,
 * and when the pairing expires marks it expired and launches SyncCoroutine kind 1, which rotates it
 * unless a controller is connected. Cancelled by stopConnection; the advertisement is closed then.
 */
suspend fun watchServer(previous: Job?, receiver: ProjectorReceiver, server: ProjectorSocketServer) {
    // With no previous watch, the function goes straight on. Otherwise join also waits for that
    // watch's finally block, so its service is closed before this one registers.
    previous?.join()
    // Enumerating interfaces is blocking I/O. The same list feeds both the pairing payload and the
    // advertised host.
    val addresses = withContext(Dispatchers.IO) { localAddresses() }
    receiver.updatePairing(server, addresses)
    // The variable is set inside the IO block and read in finally, so whatever was registered gets
    // closed even when cancellation arrives mid-loop.
    var service: PairingService? = null
    try {
        // Only the first address is advertised. If no non-loopback IPv4 interface is up, nothing
        // is advertised, but the expiry loop still runs.
        val host = addresses.firstOrNull()
        if (host != null) {
            withContext(Dispatchers.IO) {
                service = try {
                    // TXT pairing says the receiver pairs by pin or QR token; the codes themselves
                    // are never advertised.
                    ProfileInstallerTypefaces.startPairingService(host, receiver.deviceId, server.deviceName, receiver.deviceId, "pin")
                } catch (e: Exception) {
                    // A failed registration leaves service null. The watch keeps handling expiry
                    // without mDNS, and finally has nothing to close.
                    null
                }
            }
        }
        // The expired state is published once per expiry rather than on every one-second pass. The
        // flag resets whenever a future expiry is seen again.
        var expiredShown = false
        while (true) {
            // Milliseconds left, negative once expired. expiresAt is re-read on every pass, so a
            // rotated pairing with a new expiry is picked up here.
            val wait = server.pairingCredentials.expiresAt - System.currentTimeMillis()
            if (wait >= 0) {
                expiredShown = false
                // The extra millisecond means the next pass finds wait at or below -1, not 0.
                // Example: 10 000 ms left gives delay(10 001), and the next pass takes the expired
                // branch.
                delay(wait + 1)
                continue
            }
            if (!expiredShown) {
                // This reuses the addresses already in uiState instead of enumerating interfaces
                // again.
                receiver.updatePairing(server, receiver.uiState.value.addresses)
                expiredShown = true
            }
            @Suppress("UNCHECKED_CAST")
            receiver.scope.launch(block = SyncCoroutine(receiver, null, 1) as suspend CoroutineScope.() -> Unit)
            delay(1000)
        }
    } finally {
        val advertised = service
        if (advertised != null) {
            // NonCancellable lets withContext run even though this coroutine is cancelled. Without
            // it, withContext would throw at once and the service would stay advertised.
            withContext(NonCancellable + Dispatchers.IO) { advertised.close() }
        }
    }
}

/** StartCoroutine kind 0: waits for the last teardown (so the port is free), then starts the server. */
suspend fun restartConnection(receiver: ProjectorReceiver) {
    // A null stopJob means no teardown is pending, and the start is immediate.
    receiver.stopJob?.join()
    receiver.startConnection()
}

/** The IPv4 addresses of this machine's interfaces that are up, loopback left out. */
fun localAddresses(): List<String> {
    val interfaces = try {
        // The interface enumeration may return null, which becomes an empty list, as does any
        // exception.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
    } catch (e: Exception) {
        emptyList()
    }
    // runCatching drops interfaces whose status query throws. The result keeps enumeration order,
    // so that order decides which address watchServer advertises.
    return interfaces
        .filter { runCatching { it.isUp && !it.isLoopback }.getOrDefault(false) }
        .flatMap { it.inetAddresses.toList() }
        .filterIsInstance<Inet4Address>()
        .mapNotNull { it.hostAddress }
}

/**
 * A control message from this device (CalibrationController): type and action, the nudge dx/dy,
 * and value, which travels as scale.
 */
fun ControlMessage(
    type: String,
    action: String,
    dx: Double = 0.0,
    dy: Double = 0.0,
    value: Double = 1.0,
): ProjectorMessage = ProjectorMessage(type, null, null, 0L, null, null, null, null, null, null, action, dx, dy, value, null, 0, null, 0x7FFFFFFE and (0x10000 or 0x200000 or 0x400000 or 0x800000).inv())

/**
 * The remote step requests of this device's keys ("select", "block", "complete", "uncomplete"):
 * true when the action was queued (and sent to the controller).
 */
suspend fun ProjectorReceiver.sendRequest(kind: String, index: Int? = null, blockId: String? = null, targetId: String? = null): Boolean =
    suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
        ProjectorReceiver.sendRequest(this, kind, index, blockId, targetId, continuation, 0)
    }
