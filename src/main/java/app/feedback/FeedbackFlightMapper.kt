/*
 * Turns a bound's flight bookings into feedback entries keyed by bound id, trip PNR and flight id.
 * For each booking it asks the injected resolver for a membership status, then copies the flight's
 * fields into a FeedbackFlightData.
 */
package app.feedback

import app.booking3.FlightBooking
import app.membership.usecase.MembershipStatusResolver
import app.feedback.source.FlightFeedbackId

class FeedbackFlightMapper(private val getMembershipStatusInteractor: MembershipStatusResolver) {
    fun mapToFeedbackFlights(
        flightBookings: List<FlightBooking>,
        boundId: String
    ): MutableMap<FlightFeedbackId, FeedbackFlightData> {
        val flights: MutableMap<FlightFeedbackId, FeedbackFlightData> = mutableMapOf()

        // Resolution runs once per booking, in list order, so three bookings mean three resolver
        // calls.
        flightBookings.forEach { flightBooking ->
            val membershipStatus =
                getMembershipStatusInteractor.resolveMembershipStatus(flightBooking = flightBooking)

            // Bookings that share a trip PNR and flight id land on the same key, and the later one
            // overwrites the earlier. Feedback availability is copied from the booking's
            // isSpecialAircraft flag.
            flights[FlightFeedbackId(
                boundId = boundId,
                tripPnr = flightBooking.tripPnr,
                flightId = flightBooking.flight.flightId
            )] =
                FeedbackFlightData(
                    flightId = flightBooking.flight.flightId,
                    feedbackAvailable = flightBooking.isSpecialAircraft,
                    flightNumber = flightBooking.flight.flightNumber.toString(),
                    tripPnr = flightBooking.tripPnr,
                    airlineName = flightBooking.flight.airline.name,
                    departureIata = flightBooking.flight.departureAirport.iataCode,
                    arrivalIata = flightBooking.flight.arrivalAirport.iataCode,
                    date = flightBooking.flight.date,
                    transportType = flightBooking.flight.transportType,
                    membershipStatus = membershipStatus
                )
        }

        // An empty booking list yields an empty map.
        return flights
    }
}
