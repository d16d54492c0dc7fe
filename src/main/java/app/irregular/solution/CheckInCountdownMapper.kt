package app.irregular.solution

import app.booking3.FlightBooking
import app.checkin.CheckInOpenTimeProvider
import app.datetime.DateDifference
import app.flight.phase.BoundPhaseMapper
import app.irregular.solution.CountDownText.CheckInDate
import app.irregular.solution.CountDownText.CheckInPassed
import app.irregular.solution.CountDownText.CountdownPeriod
import flight.model.FlightPhase
import format.DateTimeFormatter2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Utility to provide countdown texts for user's next available check-in start time
 * [IrregScenario.REBOOKED_BOTH_FLAGS], [IrregScenario.REBOOKED_SELF_SERVICE_FLAG] or [IrregScenario.REBOOKED_NO_FLAGS]
 */
class CheckInCountdownMapper(
    private val checkInTimeProvider: CheckInOpenTimeProvider,
    private val timeCounter: DateDifference,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val boundPhaseMapper: BoundPhaseMapper,
) {
    /**
     * Return countdown [CountDownText] to [rebookedFlights] next check-in start time
     */
    fun resolve(rebookedFlights: List<FlightBooking>): CountDownText? {
        // Only the first rebooked booking's flight sets the check-in time; an empty list gives
        // null, so there is no countdown.
        val checkInStart = rebookedFlights.firstOrNull()
        return when {
            // A countdown shows only while the rebooked bound is before its flight. The open time
            // is taken in the device's default time zone.
            checkInStart != null && boundPhaseMapper.map(rebookedFlights).phase == FlightPhase.BEFORE_FLIGHT ->
                resolveText(checkInTimeProvider.getOpenTimeInZone(checkInStart.flight, DateTimeZone.forTimeZone(TimeZone.getDefault())))
            else -> null
        }
    }

    /**
     * How the text must look like for local check-in time based on the day difference
     */
    private fun resolveText(checkInStart: DateTime): CountDownText =
        when (val days = timeCounter.daysSince(checkInStart)) {
            // A day difference of 0 gives a live period and 1 gives the formatted check-in date.
            // Any other value, including a negative one, becomes CheckInPassed carrying that
            // number.
            0 -> createCountdownText(checkInStart)
            1 -> CheckInDate(dateTimeFormatter.formatDateTime(checkInStart.toLocalDateTime()))
            else -> CheckInPassed(days)
        }

    /**
     * The period from now to check-in start is formatted into a single string.
     */
    private fun createCountdownText(checkInStart: DateTime) = CountdownPeriod(
        dateTimeFormatter.formatPeriod(timeCounter.periodSince(checkInStart)),
    )
}
