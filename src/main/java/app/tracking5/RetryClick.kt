/*
 * Constant singleton event for the retry action on the airport maps error state.
 */
package app.tracking5

internal data object RetryClick : TrackingEvent(
    title = "click airport maps button",
    category = "airport maps",
    action = "click",
    label = "airport maps button error retry"
) {
    override fun toString() = "RetryClick"
}
