package wearable

/**
 * The wearables connected to the phone; connectedDevices is null when the lookup failed (for
 * example without Google Play services), and then nothing is reported.
 */
data class WearableDevices(
    val connectedDevices: List<WearableDevice>?
)
