/*
 * Fixed airport maps button click in the trip assistant for transfers.
 */
package app.tracking5

internal data object TransferCardEntrypointClick : TrackingEvent("click airport maps button", "trip assistant", "click", "airport maps button transfer")
