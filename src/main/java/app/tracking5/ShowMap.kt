/*
 * Constant singleton event recording that the airport maps were loaded and shown.
 */
package app.tracking5

internal data object ShowMap : TrackingEvent(
    title = "show airport maps loaded",
    category = "airport maps",
    action = "show",
    label = "display airport maps loaded"
) {
    override fun toString() = "ShowMap"
}
