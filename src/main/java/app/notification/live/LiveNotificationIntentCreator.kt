/*
 * Builds the pending intents used by live notifications. Two of them open the itinerary screen
 * through the pending-intent factory. The other three are broadcasts to
 * LiveNotificationIntentReceiver for the start alarm, the end alarm and the default alert, and
 * each carries the notification id and its type as extras and is limited to this app's package.
 * The request code of each broadcast is its type constant, so within one type the intents differ
 * only by their action. Notification ids come from liveNotificationIdCreator, which receives the
 * operating flight number as a string, so the alarm scheduler can rebuild matching intents later
 * to cancel them.
 */
package app.notification.live

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.booking3.FlightNumber
import app.ext.getBroadcastPendingIntent
import app.notification.intent.ItineraryPendingIntentFactory
import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import liveactivity.LiveNotificationIdCreator

class LiveNotificationIntentCreator(
    private val context: Context,
    private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory,
    private val liveNotificationIdCreator: LiveNotificationIdCreator,
) {
    /**
     * Extra keys under which the broadcasts below store their data.
     */
    companion object {
        const val LIVE_NOTIFICATION_ID = "liveNotificationNotificationId"
        const val LIVE_NOTIFICATION_BOUND_ID = "liveNotificationBoundId"
        const val LIVE_NOTIFICATION_FLIGHT_ID = "liveNotificationFlightId"
        const val LIVE_NOTIFICATION_INTENT_TYPE = "liveNotificationIntentType"

        // Intent types, also used as the request codes of the pending intents
        const val LIVE_NOTIFICATION_SCHEDULE_START = 0
        const val LIVE_NOTIFICATION_SCHEDULE_END = 1
        const val LIVE_NOTIFICATION_DEFAULT_ALERT = 2
    }

    /**
     * The expanded and compact variants differ only in the way-of-entry value passed to the
     * factory.
     */
    fun createExpandedIntent(boundId: String, flightId: String): PendingIntent {
        return lorvaToPendingIntentFactory.createPendingIntent(
            boundId,
            flightId,
            FragmentWayOfEntry.NOTIFICATION_LIVE_EXPANDED
        )
    }

    fun createCompactIntent(boundId: String, flightId: String): PendingIntent {
        return lorvaToPendingIntentFactory.createPendingIntent(
            boundId,
            flightId,
            FragmentWayOfEntry.NOTIFICATION_LIVE_COMPACT
        )
    }

    /**
     * Builds the start-alarm broadcast. It is the only broadcast here that carries the bound id.
     * The flight id is both the action and an extra.
     */
    fun createBoundIntent(boundId: String, flightId: String, operatingFlightNumber: FlightNumber): PendingIntent {
        val notificationId = liveNotificationIdCreator.create(operatingFlightNumber.toString())
        val intent = Intent(context, LiveNotificationIntentReceiver::class.java).apply {
            // The action keeps start intents for different flights apart. Their request code and
            // target component are always the same, and Android ignores extras when it matches
            // pending intents.
            action = flightId
            putExtra(LIVE_NOTIFICATION_ID, notificationId)
            putExtra(LIVE_NOTIFICATION_BOUND_ID, boundId)
            putExtra(LIVE_NOTIFICATION_FLIGHT_ID, flightId)
            putExtra(LIVE_NOTIFICATION_INTENT_TYPE, LIVE_NOTIFICATION_SCHEDULE_START)
            `package` = context.packageName
        }

        return context.getBroadcastPendingIntent(
            LIVE_NOTIFICATION_SCHEDULE_START,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            true
        )
    }

    /**
     * Builds the end-alarm broadcast. It has the same action as the start intent for the same
     * flight but request code 1 instead of 0, so the two alarms never replace each other.
     */
    fun createFlightIntent(flightId: String, operatingFlightNumber: FlightNumber): PendingIntent {
        val notificationId = liveNotificationIdCreator.create(operatingFlightNumber.toString())

        val intent = Intent(context, LiveNotificationIntentReceiver::class.java).apply {
            action = flightId
            putExtra(LIVE_NOTIFICATION_ID, notificationId)
            putExtra(LIVE_NOTIFICATION_FLIGHT_ID, flightId)
            // This broadcast has no bound id extra, so a receiver handling the end type cannot
            // read one.
            putExtra(LIVE_NOTIFICATION_INTENT_TYPE, LIVE_NOTIFICATION_SCHEDULE_END)
            `package` = context.packageName
        }

        return context.getBroadcastPendingIntent(
            LIVE_NOTIFICATION_SCHEDULE_END,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            true
        )
    }

    /**
     * The action set to the notification id keeps each notification's default-alert intent
     * separate, while FLAG_UPDATE_CURRENT refreshes the extras for the same notification.
     */
    fun createDefaultAlertIntent(notificationId: Int): PendingIntent {
        val intent = Intent(context, LiveNotificationIntentReceiver::class.java).apply {
            action = notificationId.toString()
            putExtra(LIVE_NOTIFICATION_ID, notificationId)
            putExtra(LIVE_NOTIFICATION_INTENT_TYPE, LIVE_NOTIFICATION_DEFAULT_ALERT)
            `package` = context.packageName
        }

        return context.getBroadcastPendingIntent(
            LIVE_NOTIFICATION_DEFAULT_ALERT,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            true
        )
    }
}
