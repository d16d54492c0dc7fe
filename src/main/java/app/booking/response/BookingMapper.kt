/*
 * Converts booking API responses into domain trips for two entry points, `mapProfile` and
 * `mapBooking`, which share `mapTrips` and `mapErrors`. `mapTrips` first drops every trip that
 * `TripValidator` rejects, then builds bounds, flights, passengers and baggage for the rest. Code
 * strings, dates and nested objects are converted by the injected mappers, and the class keeps no
 * other state. Within a trip, bounds are sorted by their first segment's scheduled departure, and
 * within a bound, flights are sorted by their own scheduled departure.
 */
package app.booking.response

import app.booking.cateringpreorder.CateringPreorderMapper
import app.booking.mapper.BookingFlightMapper
import app.booking.walkingtime.WalkingTimeMapper
import app.booking2.BoundServiceMapper
import app.booking3.BookingClass
import app.booking3.Bound
import app.booking3.Co2CompensationStatus
import app.booking3.FlightBooking
import app.booking3.Passenger
import app.booking3.Trip
import app.fastlane2.FastLane
import app.flight.status.BaggageStatus
import app.flight.status.TicketStatus
import app.trips.profile.TripError
import app.trips.profile.TripsForProfile
import app.trips.profile.TripsWithErrors
import baggage.Baggage
import baggage.CurrentBaggageStatus
import com.ixlelia.lhgroupapp.core.api.booking.BookingProfileResponse
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBaggage
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBound
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseError
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFastLane
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponsePassenger
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTrip
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import onboard.menu.CalteVioMapper

/**
 * Holds only the injected mappers, so each result depends only on the given response and what
 * those mappers return.
 */
class BookingMapper(
    private val flightMapper: BookingFlightMapper,
    private val ixbeRioMapper: IxbeRioMapper,
    private val calteVioMapper: CalteVioMapper,
    private val cateringPreorderMapper: CateringPreorderMapper,
    private val boundIrregOptionsMapper: BoundServiceMapper,
    private val mbpPrintChannelMapper: MbpPrintChannelMapper,
    private val membershipStatusMapper: MembershipStatusMapper,
    private val flightBookingTransferMapper: WalkingTimeMapper,
    private val co2CompensationMapper: Co2CompensationMapper,
) {

    /**
     * Returns null when the response has no fast lane; otherwise it copies the url and the
     * free-of-charge flag.
     */
    private fun mapFastLane(fastLane: BookingResponseFastLane?): FastLane? {
        return if (fastLane != null) {
            FastLane(url = fastLane.url, isFreeOfCharge = fastLane.freeOfCharge)
        } else {
            null
        }
    }

    /**
     * Keeps null apart from empty: a passenger with null bag tags gets null baggage, while an
     * empty tag list gives an empty list. `BaggageStatus.findByValue` resolves both the leg status
     * and the current status.
     */
    private fun mapBaggage(baggage: List<BookingResponseBaggage>?): List<Baggage>? {
        return baggage?.map { baggageDto ->
            Baggage(
                identifier = baggageDto.id,
                legStatus = BaggageStatus.findByValue(baggageDto.legStatus),
                currentBaggageStatus = CurrentBaggageStatus(
                    status = BaggageStatus.findByValue(baggageDto.currentStatus),
                    flightNumber = baggageDto.currentFlightNumber,
                    destinationAirportIataCode = baggageDto.currentDestinationAirport
                ),
                weight = baggageDto.weight,
                unit = baggageDto.unitQualifier,
            )
        }
    }

    /**
     * A booking class is always built, with null code and name when the response has none, while
     * the upgrade class is only set when present. The same mapper converts the profile membership
     * status and the per-flight one separately.
     */
    private fun mapPassenger(passenger: BookingResponsePassenger): Passenger {
        return Passenger(
            title = passenger.title,
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            ticketNumber = passenger.ticketNumber,
            seat = passenger.seat,
            didCheckIn = passenger.didCheckIn,
            baggage = mapBaggage(passenger.bagTags),
            boardingGroup = passenger.boardingGroup,
            mbpPrintChannel = mbpPrintChannelMapper.mapMbpPrintChannel(passenger.mbpPrintChannel),
            bookingClass = BookingClass(passenger.bookingClass?.code, passenger.bookingClass?.name),
            ongoingBookingClassUpgrade = passenger.upgradeBookingClass?.let { BookingClass(it.code, it.name) },
            membershipStatus = membershipStatusMapper.mapMembershipStatus(passenger.membershipStatus),
            membershipStatusForFlight = membershipStatusMapper.mapMembershipStatus(passenger.membershipStatusForFlight),
        )
    }

    /**
     * A missing error list becomes an empty list, so `TripsForProfile` and `TripsWithErrors`
     * always get a non-null list.
     */
    private fun mapErrors(errors: List<BookingResponseError>?): List<TripError> {
        return errors?.map {
            TripError(pnr = it.pnr, statusCode = it.statusCode, name = it.name)
        }
            ?: emptyList()
    }

    private fun mapTrips(trips: List<BookingResponseTrip>): List<Trip> {
        // Rejected trips are dropped without adding a `TripError`. For example, if a trip's second
        // bound has no flights, the whole trip is missing from the output, including its valid
        // first bound.
        val validTrips = trips.filter { TripValidator.isTripValid(it) }

        return validTrips.map { trip ->
            Trip(
                pnr = trip.pnr,
                pnrCreationDate = parsePnrCreationDate(trip),
                bounds = mapBounds(trip.bounds.toMutableList(), trip),
            )
        }
    }

    /**
     * Orders bounds by the scheduled departure of their first segment, converting both sides with
     * the same UTC zone before comparing.
     */
    private class BoundStartComparator : Comparator<Bound> {
        override fun compare(o1: Bound?, o2: Bound?): Int {
            return compareValues(
                o1!!.firstSegment.departure.scheduledTime
                    .toDateTime(DateTimeZone.UTC),
                o2!!.firstSegment.departure.scheduledTime
                    .toDateTime(DateTimeZone.UTC),
            )
        }
    }

    /**
     * Orders flight bookings by the flight's scheduled departure, converting both sides with the
     * same UTC zone before comparing.
     */
    private class FlightStartComparator : Comparator<FlightBooking> {
        override fun compare(o1: FlightBooking?, o2: FlightBooking?): Int {
            return compareValues(
                o1!!.flight.departure.scheduledTime
                    .toDateTime(DateTimeZone.UTC),
                o2!!.flight.departure.scheduledTime
                    .toDateTime(DateTimeZone.UTC),
            )
        }
    }

    /**
     * When the creation date is missing, the companion constant is used, so every mapped trip has
     * a non-null creation date.
     */
    private fun parsePnrCreationDate(trip: BookingResponseTrip): DateTime {
        return DateTime.parse(trip.pnrCreationDate ?: PNR_CREATION_DATE_DEFAULT)
    }

    /**
     * Null when the bound has no expiry; otherwise the value is parsed with `DateTime.parse`.
     */
    private fun parseReservationExpiryDate(bound: BookingResponseBound): DateTime? {
        return bound.reservationExpiryDateTime?.let { DateTime.parse(it) }
    }

    /**
     * The sequence follows the response order, because it is assigned before the sort. If the
     * response lists a bound departing at 10:00 before one departing at 08:00, they get sequences
     * 1 and 2, and after sorting the bound with sequence 2 comes first. A missing CO2 value
     * becomes `NOT_ELIGIBLE`, and unknown values are handled by `Co2CompensationMapper`.
     */
    private fun mapBounds(bounds: MutableList<BookingResponseBound>, trip: BookingResponseTrip): List<Bound> {
        return bounds.mapIndexed { boundIndex, boundDto ->
            Bound(
                tripPnr = trip.pnr,
                flightBookings = mapFlights(trip.pnr, boundDto.flights),
                duration = flightMapper.parseDuration(boundDto.duration),
                sequence = boundIndex + 1,
                isGroupBooking = trip.isGroupBooking,
                irregOptions = boundIrregOptionsMapper.mapServices(boundDto.irreg),
                fastLane = mapFastLane(boundDto.fastLane),
                bravoLioReportingAvailable = boundDto.bravoLioReportingAvailable,
                cateringPreorder = boundDto.cateringPreorder?.let { cateringPreorderMapper.mapCateringPreorder(it) },
                reservationExpiryDateTime = parseReservationExpiryDate(boundDto),
                isReservationConfirmationImpossibleDueToIrregularity = boundDto.isReservationConfirmationImpossibleDueToIrregularity,
                isEligibleForUpgrade = boundDto.isEligibleForUpgrade,
                isBaggageDelayed = boundDto.isBaggageDelayed,
                airportrUrl = boundDto.airportrUrl,
                mbpDcsRecordLocator = boundDto.mbpDcsRecordLocator,
                co2Compensation = boundDto.co2Compensation?.let { co2CompensationMapper.parseCo2Compensation(it) } ?: Co2CompensationStatus.NOT_ELIGIBLE
            )
        }.sortedWith(BoundStartComparator())
    }

    /**
     * Every flight booking gets the trip's pnr, and a transfer is only mapped when present.
     * `sortedWith` is stable, so flights with the same scheduled departure keep their response
     * order.
     */
    private fun mapFlights(pnr: String, flights: List<BookingResponseFlight>): List<FlightBooking> {
        return flights.map { flight ->
            FlightBooking(
                tripPnr = pnr,
                pnrStatus = TicketStatus.findByMessage(flight.pnrStatus),
                flight = flightMapper.mapFlight(flight),
                passengers = flight.passengers.map { mapPassenger(it) },
                ixbeRio = ixbeRioMapper.mapIxbeRio(flight.ixbeRio),
                calteVio = calteVioMapper.map(flight.rensaLix),
                transfer = flight.transfer?.let { flightBookingTransferMapper.toWalkingTime(it) },
                amadeusFlightId = flight.amadeusFlightId,
                voucherCategory = flight.voucher?.category
            )
        }.sortedWith(FlightStartComparator()).toList()
    }

    /**
     * Differs from `mapBooking` only by also carrying the booking facts, which default when the
     * response has none.
     */
    fun mapProfile(apiEntity: BookingProfileResponse) = TripsForProfile(
        trips = mapTrips(apiEntity.trips),
        errors = mapErrors(apiEntity.errors),
        bookingFacts = apiEntity.bookingFacts ?: ""
    )

    /**
     * Applies the same trip filtering, sorting and error mapping as `mapProfile`, but without
     * booking facts.
     */
    fun mapBooking(apiEntity: BookingResponse) = TripsWithErrors(
        trips = mapTrips(apiEntity.trips),
        errors = mapErrors(apiEntity.errors),
    )

    companion object {
        // Fallback for `parsePnrCreationDate` when a trip has no creation date.
        private const val PNR_CREATION_DATE_DEFAULT = "2000-01-01T00:00+00:00"
    }
}
