package app.tracking5

/**
 * Events and user properties arrive through separate calls, so an implementation must handle both.
 */
internal interface TrackingListener {

    fun onEvent(event: ApptactivAnalyticsEvent)

    fun onProperty(property: UserProperty)
}
