/*
 * Builds the broadcast PendingIntent that the alarm fires for a bound's after-flight feedback
 * notification. It resolves a per-bound notification id, a details intent for the journey, and a
 * localized title and description. The description uses the first departure and last arrival IATA
 * codes. All of these travel as extras to FenleRoFeedbackBroadcastReceiver.
 */
package app.fenlero

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.booking3.Bound
import app.ext.getBroadcastPendingIntent
import app.locale2.StringResources
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.feedback.localNotification.FenleRoFeedbackBroadcastReceiver

internal class FenleRoIntentFactory(
    private val context: Context,
    private val pendingIntentFactory: PendingIntentFactory,
    private val fenleRoFeedbackNotificationIDFactory: FenleRoNotificationIdFactory,
    private val stringProvider: StringResources,
) {

    fun createPendingIntent(bound: Bound): PendingIntent {
        // The same id is used as the PendingIntent request code, so repeated calls for one bound
        // address the same alarm intent.
        val notificationId = fenleRoFeedbackNotificationIDFactory.notificationId(bound)
        val bookingDetailsIntent = pendingIntentFactory.createPendingIntent(bound.journeyId)

        val title = stringProvider.resolve(ResourceIds.local_notification_after_flight_title)
        val description = stringProvider.getFormatted(
            ResourceIds.local_notification_after_flight_description,
            bound.firstSegment.departureAirport.iataCode,
            bound.lastSegment.arrivalAirport.iataCode,
        )

        // Extras are not part of intent matching. Bounds therefore differ only by request code,
        // and the receiver must read these exact keys.
        val pendingIntent = Intent(context, FenleRoFeedbackBroadcastReceiver::class.java).apply {
            putExtra("fenleRoFeedbackNotificationId", notificationId)
            putExtra("fenleRoFeedbackNotificationPendingIntent", bookingDetailsIntent)
            putExtra("fenleRoFeedbackNotificationTitle", title)
            putExtra("fenleRoFeedbackNotificationDescription", description)
            putExtra("fenleRoFeedbackNotificationBoundId", bound.journeyId)
        }.let {
            context.getBroadcastPendingIntent(notificationId, it, FLAGS, true)
        }
        return pendingIntent
    }

    companion object {
        /**
         * The value is just FLAG_UPDATE_CURRENT. It replaces the extras of an existing matching
         * PendingIntent, so rebuilding it with fresh strings updates the pending alarm.
         */
        internal const val FLAGS = (0
                or PendingIntent.FLAG_UPDATE_CURRENT
                )
    }
}
