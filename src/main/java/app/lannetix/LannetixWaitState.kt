package app.lannetix

/**
 * State the onboard portal reports for this device: a new device, one that has to wait, or one
 * whose traffic already passes (transparent). The names are the portal's own lowercase values.
 */
@Suppress("EnumEntryName")
enum class LannetixWaitState {
    new,
    wait,
    transparent,
}
