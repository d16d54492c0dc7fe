/*
 * Builds the broadcast PendingIntent that the flight alarm fires, aimed at CalteVioAlarmReceiver
 * inside the app's own package. The intent carries several extras: a notification id, a nested
 * PendingIntent for the notification, the notification window length, an airline title and an
 * optional teaser path. The notification id also serves as the request code. Rebuilding for the
 * same booking therefore yields an intent that matches the registered one, and FLAG_UPDATE_CURRENT
 * refreshes its extras. This lets the scheduler cancel or replace the alarm without keeping the
 * original object.
 */
package app.caltevio.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.availability.Availability
import app.booking3.FlightBooking
import app.ext.getBroadcastPendingIntent
import app.notification.onboard.NotificationIdCreator
import app.notification.onboard.CalteVioNotificationIntents
import app.notification.onboard.CalteVioTitleProvider
import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver

internal class CalteVioAlarmPendingIntentCreator(
    private val context: Context,
    private val calteVioAvailableNotificationIdCreator: NotificationIdCreator,
    private val pendingIntentFactory: CalteVioNotificationIntents,
    private val notificationTimeCalculator: CalteVioNotificationTimeCalculator,
    private val textFactory: CalteVioTitleProvider
)
{

    fun buildAlarmPendingIntent(flightBooking: FlightBooking): PendingIntent =
        createPendingIntent(getNotificationId(flightBooking), createIntent(flightBooking))

    private fun getDurationMillis(flightBooking: FlightBooking): Long =
        notificationTimeCalculator.getNotificationWindow(flightBooking).millis


    private fun createPendingIntent(requestCode: Int, intent: Intent): PendingIntent =
        context.getBroadcastPendingIntent(
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            allowMutability = true
        )

    private fun createIntent(flightBooking: FlightBooking): Intent =
        Intent(context, CalteVioAlarmReceiver::class.java).apply {
            // Setting the action to the flight's link id makes intents for different flights
            // distinct under Intent.filterEquals, which PendingIntent matching uses together with
            // the request code.
            action = flightBooking.flight.flightLinkId
            putExtra("notificationId", getNotificationId(flightBooking))
            putExtra("obdPendingIntent", getPendingIntent(flightBooking))
            // Example: check-in opens at 10:00, so the earliest time is 09:00; departure is 12:00,
            // so the latest time is 11:50. That window is 2 h 50 min, which gives 10,200,000 ms.
            putExtra("obdFlightDuration", getDurationMillis(flightBooking))
            putExtra("obdFlightText", getFlightText(flightBooking))
            putExtra("obdFlightTeaserPath", getTeaserPath(flightBooking))
            setPackage(context.packageName)
        }

    private fun getNotificationId(flightBooking: FlightBooking): Int =
        calteVioAvailableNotificationIdCreator.createId(flightBooking)

    private fun getPendingIntent(flightBooking: FlightBooking): PendingIntent =
        pendingIntentFactory.createPendingIntent(flightBooking)

    /**
     * Available and PdfAvailable both supply the airline name, while every other state passes the
     * literal "UNKNOWN" to the title provider.
     */
    private fun getFlightText(flightBooking: FlightBooking) =
        textFactory.getTitleForAirline(
            when (flightBooking.calteVio)
            {
                is Availability.Available    -> flightBooking.calteVio.airline.name
                is Availability.PdfAvailable -> flightBooking.calteVio.airline.name
                else                        -> "UNKNOWN"
            }
        )

    /**
     * Only Availability.Available has a teaser path; every other state yields null.
     */
    private fun getTeaserPath(flightBooking: FlightBooking): String?
    {
        return if (flightBooking.calteVio is Availability.Available)
        {
            flightBooking.calteVio.teaserResource.url
        }
        else null
    }

    companion object
}
