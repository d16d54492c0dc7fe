package startup

/**
 * Reports how the app was started (cold, warm, hot) and why, once the system provides it.
 */
interface ApplicationStartTracker {
    /**
     * Starts listening for the start information of this process.
     */
    fun register()
}
