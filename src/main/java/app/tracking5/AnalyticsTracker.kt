package app.tracking5

/**
 * Interface to track application specific user interaction and analytics.
 */
interface AnalyticsTracker {
    /**
     * Tracks an event.
     * @param eventTitle the event title
     * @param data additional data
     */
    fun trackEvent(eventTitle: String, data: Map<String, Any>)

    /**
     * Tracks the display of the given screen.
     * @param screenTitle the screen title
     * @param data additional data
     */
    fun trackScreen(screenTitle: String, data: Map<String, Any>)
}
