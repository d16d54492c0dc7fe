package livenotification

import app.booking3.Bound

/**
 * One schedule entry per flight of the bound: the live notification starts [HOURS_BEFORE_DEPARTURE]
 * hours before the scheduled departure and ends [MINUTES_AFTER_ARRIVAL] minutes after the best known
 * arrival.
 */
class BoundToSchedulerDataMapper {
    fun map(bound: Bound): List<ScheduleData> =
        bound.flightBookings.map { flightBooking ->
            ScheduleData(
                boundId = bound.journeyId,
                flightBooking = flightBooking,
                startDateTime = flightBooking.flight.departure.scheduledTime.minusHours(HOURS_BEFORE_DEPARTURE),
                endDateTime = flightBooking.flight.arrivalTime.plusMinutes(MINUTES_AFTER_ARRIVAL),
            )
        }

    private companion object {
        const val HOURS_BEFORE_DEPARTURE = 4
        const val MINUTES_AFTER_ARRIVAL = 30
    }
}
