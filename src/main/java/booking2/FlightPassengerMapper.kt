/*
 * Builds one PassengerUiModel for each passenger of a chosen flight booking within a bound,
 * ordered by last name and then first name. mapPassengers drives the flow. It resolves the bound's
 * mapped PNR once through NonAmadeusPnrMapper. It formats each booking class through
 * BookingClassMapper. It also derives a BoundVisibility for each passenger from the bound's phase,
 * which BoundPhaseMapper computes.
 */
package booking2

import app.flight.phase.BoundPhaseMapper
import app.booking3.Bound
import app.booking3.Flight
import app.booking3.Passenger
import boundphase.BoundPhase
import flight.model.FlightPhase
import passengers.PassengerUiModel

class FlightPassengerMapper(
    private val bookingClassMapper: BookingClassMapper,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val nonAmadeusPnrMapper: NonAmadeusPnrMapper,
) {

    private fun resolveBoundPnr(bound: Bound) = nonAmadeusPnrMapper.toNonAmadeusPnr(bound.tripPnr)

    private fun resolvePhase(bound: Bound, flight: Flight, passenger: Passenger) =
        bound.let { boundPhaseMapper.map(it) }
            .let {
                // BEFORE_FLIGHT is checked first and always hides. Otherwise ACTIVE needs all
                // three of these: the flight is not cancelled, phase.isBefore(PAST) is true, and
                // the passenger has a seat. For example, a flight that is not cancelled, with a
                // phase before PAST but a passenger with no seat, stays HIDDEN.
                when {
                    isBeforeFlight(it) -> BoundVisibility.HIDDEN
                    !flight.isCancelled && isPast(it) && hasExtraInfo(passenger) -> BoundVisibility.ACTIVE
                    else -> BoundVisibility.HIDDEN
                }
            }

    private fun hasExtraInfo(passenger: Passenger) = passenger.seat != null

    private fun isBeforeFlight(it: BoundPhase) = it.phase == FlightPhase.BEFORE_FLIGHT

    private fun isPast(it: BoundPhase) = it.phase.isBefore(FlightPhase.PAST)

    /**
     * flightIndex must be a valid index into flightBookings, otherwise the lookup throws. The
     * bound phase is mapped again for every passenger, because resolvePhase runs inside the
     * per-passenger lambda.
     */
    fun mapPassengers(flightIndex: Int, bound: Bound) =
        bound.let { fullBound ->
            val flightBooking = fullBound.flightBookings[flightIndex]
            // The sort is stable, so passengers with equal names keep their input order.
            // passengerIndex is the position after sorting: Smith followed by Brown gives Brown 0
            // and Smith 1, and both get passengersCount 2.
            flightBooking.passengers.let { passengers ->
                resolveBoundPnr(bound).let { boundPnr ->
                    passengers.sortedWith(
                        compareBy({ passenger: Passenger -> passenger.lastName },
                            { passenger: Passenger -> passenger.firstName })).toList().mapIndexed { index, passenger ->
                        PassengerUiModel(
                            index = flightIndex,
                            firstName = passenger.firstName,
                            lastName = passenger.lastName,
                            ticketNumber = passenger.ticketNumber,
                            seat = passenger.seat,
                            bookingClass = bookingClassMapper.formatBookingClass(passenger.bookingClass),
                            upgradeBookingClass = passenger.upgradeBookingClass?.name,
                            bookingPnr = fullBound.tripPnr,
                            status = flightBooking.effectiveStatus,
                            boundPnr = boundPnr,
                            boundVisibility = resolvePhase(bound, flightBooking.flight, passenger),
                            passengerIndex = index,
                            passengersCount = passengers.size,
                        )
                    }
                }
            }
        }

}
