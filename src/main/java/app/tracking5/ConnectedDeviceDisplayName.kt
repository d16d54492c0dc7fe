/*
 * User property that passes displayName unchanged as the value under key
 * wearable_node_display_name.
 */
package app.tracking5

data class ConnectedDeviceDisplayName(val displayName: String) : UserProperty("wearable_node_display_name", displayName)
