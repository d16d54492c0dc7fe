/*
 * Receiver interface with one callback for analytics events and one for user properties.
 */
package app.tracking5

interface TrackingListener {

    fun onEvent(event: AnalyticsEvent)

    fun onProperty(property: UserProperty)
}
