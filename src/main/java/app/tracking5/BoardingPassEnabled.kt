/*
 * Active-state boarding passes click in the trip assistant, printed as "Enabled".
 */
package app.tracking5

internal data object BoardingPassEnabled : TrackingEvent(
    title = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button active",
) {
    override fun toString() = "Enabled"
}
