/*
 * Builds the class-and-stops card model for one bound. The flight number, icon and codeshare data
 * come only from the first flight booking.
 */
package app.upcoming

import classandstops.ClassAndStopsUiModel
import app.booking3.Bound
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class BoundUiModelMapper(
    private val bookingClassMapper: BookingClassUiModelMapper,
    private val airlineIconMapper: AirlineIconMapper,
) {

    fun toCardModel(
        bound: Bound,
        statusForADay: MembershipStatus,
    ): ClassAndStopsUiModel {
        val flight = bound.flightBookings.firstOrNull()?.flight
        // A missing first booking counts as no codeshare, so operatingFlightNumber below is null.
        val hasOperatingFlight = flight?.isCodeShare ?: false

        // Three bookings give stopsCount 2 and availableServices with the airline names of
        // bookings two and three; no bookings give 0 and an empty string.
        return ClassAndStopsUiModel(
            bookingClass = bookingClassMapper.toFareUiModel(bound.flightBookings),
            stopsCount = Math.max(bound.flightBookings.size - 1, 0),
            availableServices = bound.flightBookings
                .drop(1)
                .joinToString(", ") { booking -> booking.flight.airline.name },
            icon = airlineIconMapper.getAirlineIcon(flight?.flightNumber?.airlineIata.orEmpty()),
            flightNumber = flight?.flightNumber?.toString().orEmpty(),
            operatingFlightNumber = if (hasOperatingFlight) {
                flight?.operatingFlightNumber?.toString().orEmpty()
            } else {
                null
            },
            statusForADay = statusForADay,
        )
    }
}
