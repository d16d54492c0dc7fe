package app.tracking5

/**
 * Start and close both use action click under one key, so only the label tells the two taps apart.
 */
internal data object CameraScannerRegulatoryCloseScanning : TrackingEvent(
    key = "click camera scanner regulatory",
    screen = "misc",
    action = "click",
    label = "camera scanner regulatory close scanning"
) {
    override fun toString() = "CameraScannerRegulatoryCloseScanning"
}
