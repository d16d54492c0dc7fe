/*
 * Wraps a single LannetixWaitState value as the device's status.
 */
package app.lannetix

data class LannetixDeviceInfo(
    val status: LannetixWaitState
)
