package unnamed

import kotlinx.serialization.Serializable

/** The pairing QR code's content: where to reach this receiver and the short-lived QR token. */
@Serializable
data class PairingPayload(
    @Serializable(with = ProjectorEndpointSerializer::class) @JvmField val endpoint: ProjectorEndpoint,
    @JvmField val pairingToken: String,
)
