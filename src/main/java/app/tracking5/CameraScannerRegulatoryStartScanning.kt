/*
 * Constant singleton analytics event for a click that starts the regulatory camera scanner.
 */
package app.tracking5

internal data object CameraScannerRegulatoryStartScanning : TrackingEvent(
    title = "click camera scanner regulatory",
    category = "misc",
    action = "click",
    label = "camera scanner regulatory start scanning"
) {
    override fun toString() = "CameraScannerRegulatoryStartScanning"
}
