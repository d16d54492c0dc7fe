/*
 * Constant singleton event for the cancel button click in the pnr transfer flow.
 */
package app.tracking5

internal data object CancelClick : TrackingEvent(
    title = "click pnr transfer cancel button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer cancel button"
) {
    override fun toString() = "CancelClick"
}
