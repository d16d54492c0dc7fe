/*
 * Receives broadcast intents that start, end or dismiss a flight live notification, each keyed by
 * an int notification id. A start runs in the injected app scope: it loads bounds, picks the bound
 * by journey id and the booking by flight id, builds notification data and, if eligible,
 * subscribes and posts under the tag "LIVE_ACTIVITY". An end cancels the notification with that
 * tag and id. A dismiss records the id, and later starts for it are skipped. The travel status
 * stored per id is read only while the notification is showing and written only when it first
 * appears.
 */
package com.ixlelia.lhgroupapp.notification.providers.live.scheduler

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.booking3.Bound
import app.flight.bounds.GetBoundsInteractor
import interactor.LiveNotificationTravelStatusInteractor
import interactor.MarkLiveNotificationDismissedInteractor
import interactor.SetLiveActivityTravelStatusInteractor
import interactor.SubscribeLiveActivityInteractor
import interactor.WasLiveActivityDismissedInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.flightstatus4.LiveActivityNotificationBuilder
import app.flightstatus4.LiveNotificationData
import app.notification.live.LiveNotificationDataFactory
import app.notification.live.LiveNotificationFlightFilter
import livenotification.LiveNotificationReceiverBase
import logging.Logger
import app.notification.LazyNotificationManager
import app.notification.NotificationPoster
import kotlinx.coroutines.rx3.awaitFirst
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import trackingdata.BoundTrackingDataMapper
import liveactivity.TravelStatus

class LiveNotificationIntentReceiver : LiveNotificationReceiverBase() {
    @Inject
    lateinit var notificationDisplayer: NotificationPoster

    @Inject
    lateinit var liveNotificationFactory: LiveActivityNotificationBuilder

    @Inject
    lateinit var notificationCleaner: LazyNotificationManager

    @Inject
    lateinit var flightToLiveNotificationDataMapper: LiveNotificationDataFactory

    @Inject
    lateinit var subscribeLiveActivityInteractor: SubscribeLiveActivityInteractor

    @Inject
    lateinit var markLiveNotificationDismissedInteractor: MarkLiveNotificationDismissedInteractor

    @Inject
    lateinit var wasLiveActivityDismissedInteractor: WasLiveActivityDismissedInteractor

    @Inject
    lateinit var getLiveNotificationTravelStatusInteractor: LiveNotificationTravelStatusInteractor

    @Inject
    lateinit var setLiveActivityTravelStatusInteractor: SetLiveActivityTravelStatusInteractor

    @Inject
    lateinit var getBoundsInteractor: GetBoundsInteractor

    @Inject
    lateinit var receiverRequirementsChecker: LiveNotificationFlightFilter

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var boundTrackingDataMapper: BoundTrackingDataMapper

    @Inject
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        // Bundle.getInt returns 0 for a missing key, so an intent with no type is handled as a
        // start, and one with no id uses id 0.
        val notificationId = extras.getInt("liveNotificationNotificationId")
        val intentType = extras.getInt("liveNotificationIntentType")
        // Any type other than 0, 1 or 2 is ignored.
        when (intentType) {
            0 -> onTypeStart(
                notificationId,
                extras.getString("liveNotificationBoundId"),
                extras.getString("liveNotificationFlightId"),
            )

            1 -> endLiveNotification(notificationId)

            2 -> dismissLiveNotification(notificationId)
        }
    }

    private fun onTypeStart(
        notificationId: Int,
        boundId: String?,
        flightId: String?,
    ) {
        // The dismissed check runs synchronously before any coroutine is launched; an id that was
        // dismissed gets no new notification.
        val wasDismissed = wasLiveActivityDismissedInteractor.wasDismissed(notificationId)
        if (!wasDismissed) {
            // Errors thrown in this coroutine, including those from awaitFirst or buildFlightInfo,
            // go to exceptionHandler, which only logs them.
            appCoroutineScope.launch(exceptionHandler) {
                // Only the first emission of the bounds stream is used; if no bound has the given
                // journey id, nothing happens.
                getBoundsInteractor.getBounds().awaitFirst()
                    .firstOrNull { it.journeyId == boundId }
                    ?.let { it to it.buildFlightInfo(flightId) }
                    ?.let { (bound, subscribeParams) ->
                        subscribeAndStartLiveNotification(subscribeParams, notificationId, bound)
                    }
            }
        }
    }

    /**
     * Builds subscription params from the booking whose flight id matches: that booking, the one
     * after it in the bound (null when it is the last), and a position label.
     */
    private fun Bound.buildFlightInfo(flightId: String?): SubscribeLiveActivityInteractor.Params {
        val flightBookings = this.flightBookings
        val flightBookingIndex = flightBookings.indexOfFirst { it.flight.id == flightId }

        val nextFlightBooking = flightBookings.getOrNull(flightBookingIndex + 1)
        val currentFlightBooking = flightBookings[flightBookingIndex]

        // With three bookings and a match at index 1 the label is "2/3"; a bound with a single
        // booking gets an empty label.
        val label =
            if (flightBookings.size > 1) "${flightBookingIndex + 1}/${flightBookings.size}" else ""

        return SubscribeLiveActivityInteractor.Params(
            currentFlightBooking,
            nextFlightBooking,
            label,
        )
    }

    private fun cleanLiveNotification(notificationId: Int) {
        notificationCleaner.cancelWithTag("LIVE_ACTIVITY", notificationId)
    }

    /**
     * Ending only cancels the posted notification and does not mark the id as dismissed, so a
     * later start for the same id can post again.
     */
    private fun endLiveNotification(notificationId: Int) {
        Logger.log("LiveActivity: Ending live notification, id=$notificationId")
        cleanLiveNotification(notificationId)
    }

    /**
     * Dismissing only records the id and cancels nothing; onTypeStart checks this record before
     * doing any work.
     */
    private fun dismissLiveNotification(notificationId: Int) {
        Logger.log("LiveActivity: Dismissing live notification, id=$notificationId")
        markLiveNotificationDismissedInteractor.markDismissed(notificationId)
    }

    private fun getTravelStatus(notificationId: Int): TravelStatus? {
        // We should retrieve the last known travelStatus ONLY if the notification was showing
        return if (notificationDisplayer.isShowing(notificationId)) {
            getLiveNotificationTravelStatusInteractor.findTravelStatus(notificationId)
        } else {
            null
        }
    }

    private suspend fun subscribeAndStartLiveNotification(
        param: SubscribeLiveActivityInteractor.Params,
        notificationId: Int,
        bound: Bound,
    ) {
        // Travel status is read before the data is built, so a notification already on screen
        // keeps its last known status.
        val travelStatus = getTravelStatus(notificationId)
        val liveNotificationData =
            flightToLiveNotificationDataMapper.createNotificationData(
                notificationId,
                bound.journeyId,
                param.flightBooking.flight,
                param.flightBooking.passengers,
                param.label,
                travelStatus,
            )

        // Both non-null data and an eligible booking are needed; otherwise nothing is subscribed
        // or posted and only a log line is written.
        if (liveNotificationData != null && receiverRequirementsChecker.isEligible(param.flightBooking)) {
            // Subscription comes before posting and runs on every successful start, even when the
            // notification is already showing.
            subscribeLiveActivityInteractor.subscribe(param)
            publishLiveNotification(notificationId, liveNotificationData, bound)
            Logger.log("LiveActivity: Issued live notification for flight ${liveNotificationData.operatingFlightNumber} with the following data =$liveNotificationData")
        } else {
            Logger.log("LiveActivity: Unable to issue live notification for flight ${liveNotificationData?.operatingFlightNumber} with the following data=$liveNotificationData")
        }
    }

    private fun publishLiveNotification(
        notificationId: Int,
        liveNotificationData: LiveNotificationData,
        bound: Bound,
    ) {
        // The status is stored and the show event tracked only when the notification is not yet
        // showing, so repeated starts for the same id post again without tracking again.
        if (!notificationDisplayer.isShowing(notificationId)) {
            setLiveActivityTravelStatusInteractor.setTravelStatus(
                notificationId,
                liveNotificationData.travelStatus,
            )
            val boundTrackingData = boundTrackingDataMapper.map(bound)
            trackingManager.trackEventForBound(TrackingEvent.ShowLiveNotification, boundTrackingData)
        }
        val notification: Notification = liveNotificationFactory.createNotification(liveNotificationData)
        // This is the same tag and id pair that cleanLiveNotification cancels.
        notificationDisplayer.notifyWithTag(notificationId, "LIVE_ACTIVITY", notification)
    }

    /**
     * Passing the CoroutineExceptionHandler key makes this element the exception handler for the
     * coroutines that onTypeStart launches with it.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
}
