/*
 * Constant singleton event for the transfer all button click in the pnr transfer flow.
 */
package app.tracking5

internal data object TransferAllClick : TrackingEvent(
    title = "click pnr transfer transfer all button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer transfer all button"
) {
    override fun toString() = "TransferAllClick"
}
