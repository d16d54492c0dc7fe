package wearable

/**
 * One wearable connected to the phone. isNearby is null when the connection does not say whether
 * the device is directly reachable.
 */
data class WearableDevice(
    val displayName: String,
    val isNearby: Boolean?
)
