package foreground

/**
 * Holds whether the app is in the foreground, as last reported by the activity lifecycle.
 */
class ApplicationForegroundStateDataStore {

    @Volatile
    private var inForeground: Boolean = false

    fun setInForeground(inForeground: Boolean) {
        this.inForeground = inForeground
    }
}
