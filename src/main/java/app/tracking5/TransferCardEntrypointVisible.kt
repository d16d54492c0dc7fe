/*
 * Visibility counterpart of TransferCardEntrypointClick, with action "show" instead of click.
 */
package app.tracking5

internal data object TransferCardEntrypointVisible : TrackingEvent("show airport maps button", "trip assistant", "show", "display airport maps button transfer")
