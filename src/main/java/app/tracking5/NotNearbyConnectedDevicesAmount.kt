/*
 * User property whose value is the count as text, so 3 becomes "3".
 */
package app.tracking5

internal data class NotNearbyConnectedDevicesAmount(private val amount: Int) : UserProperty(
    key = "wearable_nodes_connected_nearby_not",
    value = amount.toString()
)
