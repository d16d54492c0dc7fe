/*
 * Handles an alarm broadcast for post-flight feedback. With internet access it posts a tagged
 * notification built from the intent's extras. Without internet access it moves the alarm 15
 * minutes later, but only if the flight arrived less than 24 hours before that new time. onReceive
 * runs the base receiver first, then handleNotificationIntent picks one of the two branches from
 * the connectivity check. The companion object holds the extra keys that both branches read and
 * the tag the notification is posted under.
 */
package com.ixlelia.lhgroupapp.feedback.localNotification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.flight.bounds.BoundByIdInteractor
import app.notification.NotificationPoster
import app.ext.getParcelableCompat
import app.ext.hasInternetCapability
import javax.inject.Inject
import app.locale2.StringResources
import notification.NotificationData
import notification.NotificationFactory
import org.joda.time.DateTime
import org.joda.time.Hours
import receiver.AfterFlightBaseReceiver
import app.resources3.ResourceIds
import app.bounds.callback.BoundListener

class FenleRoFeedbackBroadcastReceiver : AfterFlightBaseReceiver() {
    @Inject
    lateinit var notificationDisplayer: NotificationPoster

    @Inject
    lateinit var notificationBuilderHelper: NotificationFactory

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var getBoundByIdInteractor: BoundByIdInteractor

    @Inject
    lateinit var fenleRoFeedbackAlarmScheduler: BoundListener

    /**
     * Gives the moment the given number of minutes after now, in the default time zone.
     */
    private fun minutesFromNow(minutes: Int): DateTime {
        return DateTime.now().plusMinutes(minutes)
    }

    private fun handleNotificationIntent(intent: Intent) {
        intent.extras?.let { intentExtra ->
            when {
                // In the offline branch the notification is not shown now; the bound is looked up
                // so the alarm can be retried later.
                !connectivityManager.hasInternetCapability() -> {
                    val boundId =
                        intentExtra.getString(NOTIFICATION_AFTER_FLIGHT_FEEDBACK_BOUND_ID_EXTRA)
                    boundId?.let {
                        val bound = try {
                            // Blocks the receiver's thread until the interactor emits its first
                            // bound.
                            getBoundByIdInteractor.getBoundById(boundId).blockingFirst()
                        } catch (e: Exception) {
                            // in case of weird exceptions, just interpret it as not having a bound for this fenlero feedback
                            return
                        }
                        val boundDateOfFlight = bound.lastSegment.arrivalTime.toDateTime()
                        val rescheduleTime = minutesFromNow(15)
                        // Counts whole hours from arrival to the retry time, truncated. For
                        // example, arrival at 10:00 with now at 20:00 gives a retry at 20:15 and a
                        // count of 10, so the alarm is moved. An arrival 30 hours back gives 30
                        // and the reminder is dropped. An arrival still in the future gives a
                        // negative count, which also reschedules.
                        val diffInHours =
                            Hours.hoursBetween(boundDateOfFlight, rescheduleTime).hours
                        if (diffInHours < 24) {
                            fenleRoFeedbackAlarmScheduler.onBoundRescheduled(bound, rescheduleTime)
                        }
                    }
                }

                else -> {
                    // In the online branch nothing is posted without a PendingIntent extra. The
                    // notification id defaults to 0 when absent, and a missing title or text
                    // string is passed on as null.
                    intentExtra.getParcelableCompat(
                        NOTIFICATION_AFTER_FLIGHT_FEEDBACK_PENDING_INTENT_EXTRA,
                        PendingIntent::class.java
                    )?.let { pendingIntent ->
                        val notificationId =
                            intentExtra.getInt(NOTIFICATION_AFTER_FLIGHT_FEEDBACK_ID_EXTRA, 0)
                        val titleBuilder =
                            intentExtra.getString(NOTIFICATION_AFTER_FLIGHT_FEEDBACK_TITLE_BUILDER_EXTRA)
                        val textBuilder =
                            intentExtra.getString(NOTIFICATION_AFTER_FLIGHT_FEEDBACK_TEXT_BUILDER_EXTRA)
                        val channelName =
                            stringProvider.getFormatted(ResourceIds.fenleRoFeedbackChannelName)
                        val notification = notificationBuilderHelper.buildNotification(
                            NotificationData(
                                channelName,
                                pendingIntent,
                                titleBuilder,
                                textBuilder
                            )
                        )

                        notificationDisplayer.notifyWithTag(
                            notificationId,
                            TAG_FENLERO_FEEDBACK_NOTIFICATION,
                            notification
                        )
                    }
                }
            }
        }
    }

    /**
     * The base receiver's onReceive runs first, before the null checks; a null context or intent
     * leaves the broadcast unhandled here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (context != null && intent != null) {
            handleNotificationIntent(intent)
        }
    }

    companion object {
        const val NOTIFICATION_AFTER_FLIGHT_FEEDBACK_PENDING_INTENT_EXTRA =
            "fenleRoFeedbackNotificationPendingIntent"
        const val NOTIFICATION_AFTER_FLIGHT_FEEDBACK_ID_EXTRA = "fenleRoFeedbackNotificationId"
        const val NOTIFICATION_AFTER_FLIGHT_FEEDBACK_BOUND_ID_EXTRA =
            "fenleRoFeedbackNotificationBoundId"
        const val NOTIFICATION_AFTER_FLIGHT_FEEDBACK_TITLE_BUILDER_EXTRA =
            "fenleRoFeedbackNotificationTitle"
        const val NOTIFICATION_AFTER_FLIGHT_FEEDBACK_TEXT_BUILDER_EXTRA =
            "fenleRoFeedbackNotificationDescription"

        const val TAG_FENLERO_FEEDBACK_NOTIFICATION = "After flight feedback"
    }
}
