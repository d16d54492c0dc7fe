package app.settings

/**
 * The FlyNet tenant configurations read from the remote feature configuration; [default] stands in
 * when the configured JSON is missing or unreadable.
 */
class SyncSettings {
    companion object {
        val default = SyncSettings()
    }
}
