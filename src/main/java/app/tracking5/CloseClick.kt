/*
 * Constant singleton event for the close button click in the pnr transfer flow.
 */
package app.tracking5

internal data object CloseClick : TrackingEvent(
    title = "click pnr transfer close button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer close button"
) {
    override fun toString() = "CloseClick"
}
