/*
 * Constant singleton event for a failed regulatory camera scan, filed under action scan rather
 * than click.
 */
package app.tracking5

internal data object CameraScannerRegulatoryFailureScanning : TrackingEvent(
    title = "click camera scanner regulatory",
    category = "misc",
    action = "scan",
    label = "camera scanner regulatory failure scanning"
) {
    override fun toString() = "CameraScannerRegulatoryFailureScanning"
}
