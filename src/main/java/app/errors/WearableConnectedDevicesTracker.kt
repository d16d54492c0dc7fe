/*
 * Reports wearable device properties to a tracking listener, only when the wearable tracking flag
 * is on. A single suspending call fetches the connected devices. It then sends a nearby count, a
 * not-nearby count and one display-name property per device, in that order.
 */
package app.errors

import app.config2.FeatureFlags2
import app.tracking5.ConnectedDeviceDisplayName
import app.tracking5.NearbyConnectedDevicesAmount
import app.tracking5.NotNearbyConnectedDevicesAmount
import app.tracking5.TrackingListener
import wearable.WearableDevicesProvider

class WearableConnectedDevicesTracker(
    private val wearableConnectedDevicesProvider: WearableDevicesProvider,
    private val tracker: TrackingListener,
    private val featureConfig: FeatureFlags2
) {
    suspend fun trackConnectedDevices() {
        // The flag is checked before the provider is called, so no device lookup happens while
        // tracking is off.
        if (!featureConfig.isWearableTrackingEnabled) return
        val devices = wearableConnectedDevicesProvider.getConnectedDevices()
        // Comparing with true and false leaves devices whose isNearby is null out of both counts.
        // For values true, false and null the counts are 1 and 1, yet three display names are
        // sent.
        val nearbyAmount = devices.connectedDevices?.count { it.isNearby == true }
        val notNearbyAmount = devices.connectedDevices?.count { it.isNearby == false }
        val devicesDisplayName = devices.connectedDevices?.map { it.displayName }

        // A null device list sends nothing at all, while an empty list still sends counts of zero.
        if (nearbyAmount != null) {
            tracker.onProperty(NearbyConnectedDevicesAmount(nearbyAmount))
        }
        if (notNearbyAmount != null) {
            tracker.onProperty(NotNearbyConnectedDevicesAmount(notNearbyAmount))
        }
        devicesDisplayName?.forEach {
            tracker.onProperty(ConnectedDeviceDisplayName(it))
        }
    }
}
