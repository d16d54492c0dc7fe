package replacementserver

import java.util.concurrent.ConcurrentHashMap

/**
 * The push-subscription service of the replacement back end (see [ReplacementServer]; app.subscription.SubscriptionApi):
 * POST {api}/drs/v{n}/subscribe registers a device (its deviceData, with the FCM push token) for the pushes about the trips,
 * flights and baggage of its subscriptions ({type, key}). A device's latest request replaces its earlier one, under its
 * push token, in [devices]; a request without a push token or without a subscriptions list is refused.
 * POST {api}/live-activity has a device follow one flight live (liveactivity.LiveActivityApi), kept in [liveActivities].
 */
class PushSubscriptions {

    /** The subscriptions of each registered device, by push token. */
    val devices = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** Registers the device of [body]; false for a request it can't take. */
    fun subscribe(body: Map<String, Any?>?): Boolean {
        val token = (body?.get("deviceData") as? Map<*, *>)?.get("pushNotificationToken") as? String
        val subscriptions = body?.get("subscriptions") as? List<*>
        if (token.isNullOrBlank() || subscriptions == null) return false
        devices[token] = subscriptions.map { @Suppress("UNCHECKED_CAST") (it as Map<String, Any?>) }
        return true
    }

    /** The flight each device follows live (its live notification's data), by push token. */
    val liveActivities = ConcurrentHashMap<String, Map<*, *>>()

    /** Follows the flight of [body] for its device; false for a request it can't take. */
    fun subscribeLiveActivity(body: Map<String, Any?>?): Boolean {
        val token = (body?.get("deviceData") as? Map<*, *>)?.get("pushNotificationToken") as? String
        val flight = body?.get("liveActivityData") as? Map<*, *>
        if (token.isNullOrBlank() || flight == null) return false
        liveActivities[token] = flight
        return true
    }
}
