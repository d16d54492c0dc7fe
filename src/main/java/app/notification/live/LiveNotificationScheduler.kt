/*
 * Schedules live-notification alarms for a list of bounds. The requirements are checked
 * synchronously, and when they fail the call does nothing. Otherwise a coroutine on the app scope
 * maps each bound to its ScheduleData entries. It drops entries that have already ended or are not
 * aircraft flights and passes the rest to the alarm scheduler. Any exception in that coroutine
 * goes to a handler that only logs it.
 */
package app.notification.live

import app.booking3.Bound
import app.booking3.TransportType
import app.datetime.CurrentDateTime
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livenotification.BoundToSchedulerDataMapper
import livenotification.ScheduleData
import logging.Logger

class LiveNotificationScheduler(
    private val schedulerRequirementsChecker: SchedulerRequirementsChecker,
    private val boundToSchedulerDataMapper: BoundToSchedulerDataMapper,
    private val liveNotificationAlarmScheduler: LiveNotificationAlarmScheduler,
    private val appCoroutineScope: CoroutineScope,
    private val currentDateTimeProvider: CurrentDateTime
) {
    /**
     * If an exception is thrown, the launch ends at that point, so entries after the failing one
     * are not scheduled. The error is only logged.
     */
    private class ScheduleExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log("LiveActivity: Error while scheduling live notifications: ${exception.localizedMessage}")
        }
    }

    /**
     * Passing the CoroutineExceptionHandler key lets launch find this element as the context's
     * exception handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ScheduleExceptionHandler(CoroutineExceptionHandler)

    fun scheduleNotificationsIfNeeded(bounds: List<Bound>) {
        if (!schedulerRequirementsChecker.meetsRequirements()) {
            return
        }

        appCoroutineScope.launch(exceptionHandler) {
            // Each bound can produce several ScheduleData entries, so the lists are flattened
            // before filtering.
            bounds.map { bound -> boundToSchedulerDataMapper.map(bound) }
                .flatten()
                .filter { scheduleData ->
                    scheduleData.endDateTime.isAfter(currentDateTimeProvider.getNow.millis) &&
                        isAircraftBooking(scheduleData)
                }
                .forEach { scheduleData -> liveNotificationAlarmScheduler.scheduleAlarms(scheduleData) }
        }
    }

    private fun isAircraftBooking(scheduleData: ScheduleData) =
        scheduleData.flightBooking.flight.transportType == TransportType.AIRCRAFT
}
