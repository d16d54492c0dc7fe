/*
 * Constant singleton event for a successful regulatory camera scan, filed under action scan rather
 * than click.
 */
package app.tracking5

internal data object CameraScannerRegulatorySuccessScanning : TrackingEvent(
    title = "click camera scanner regulatory",
    category = "misc",
    action = "scan",
    label = "camera scanner regulatory success scanning"
) {
    override fun toString() = "CameraScannerRegulatorySuccessScanning"
}
