/*
 * Constant singleton analytics event for a click that closes the regulatory camera scanner.
 */
package app.tracking5

internal data object CameraScannerRegulatoryCloseScanning : TrackingEvent(
    title = "click camera scanner regulatory",
    category = "misc",
    action = "click",
    label = "camera scanner regulatory close scanning"
) {
    override fun toString() = "CameraScannerRegulatoryCloseScanning"
}
