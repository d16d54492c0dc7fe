/*
 * Constant singleton event for the close action on the airport maps error state.
 */
package app.tracking5

internal data object CloseClick2 : TrackingEvent(
    title = "click airport maps button",
    category = "airport maps",
    action = "click",
    label = "airport maps button error close"
) {
    override fun toString() = "CloseClick"
}
