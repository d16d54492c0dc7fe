package app.caltevio.alarm

import io.reactivex.rxjava3.core.Completable
import app.booking3.FlightBooking
import app.onboard2.FlightAlarmScheduler
import org.joda.time.DateTime

/**
 * Schedules alarms instructing Android to send a push notification.
 *
 * The notification informs the user that the onboard menu of a flight that
 * they are taking has become available.
 */
internal class CalteVioAlarmSchedulingInteractor(
    private val calteVioAvailableAlarmScheduler: FlightAlarmScheduler,
    private val canScheduleCalteVioNotificationInteractor: CalteVioCarrierChecker,
    private val calteVioNotificationTimeCalculator: CalteVioNotificationTimeCalculator
)
{
    /**
     * The alarm is set for the start of the window, one hour before check-in.
     */
    private fun getAlarmTime(flightBooking: FlightBooking): DateTime =
        calteVioNotificationTimeCalculator.getEarliestNotificationTime(flightBooking)

    /**
     * Unsupported carriers and alarm times that are not in the future get no alarm.
     */
    private fun canSchedule(flightBooking: FlightBooking, alarmDateTime: DateTime): Boolean =
        canScheduleCalteVioNotificationInteractor.isSupportedCarrier(flightBooking) &&
            alarmDateTime.isAfterNow

    private fun createScheduleCompletable(flightBooking: FlightBooking, alarmDateTime: DateTime): Completable =
        Completable.fromAction {
            calteVioAvailableAlarmScheduler.scheduleAlarm(flightBooking, alarmDateTime)
        }

    /**
     * When scheduling is refused, Completable.complete() is returned and no earlier alarm for the booking is
     * cancelled here.
     */
    fun scheduleCalteVioAlarm(flightBooking: FlightBooking): Completable
    {
        val alarmTime = getAlarmTime(flightBooking)
        return if (canSchedule(flightBooking, alarmTime))
        {
            createScheduleCompletable(flightBooking, alarmTime)
        }
        else Completable.complete()
    }
}
