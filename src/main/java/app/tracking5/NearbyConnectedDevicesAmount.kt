/*
 * User property under wearable_nodes_connected_nearby whose value is the decimal text of amount,
 * so 3 becomes "3".
 */
package app.tracking5

data class NearbyConnectedDevicesAmount(val amount: Int) : UserProperty("wearable_nodes_connected_nearby", amount.toString())
