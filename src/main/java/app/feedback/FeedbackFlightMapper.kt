package app.feedback

import app.booking3.FlightBooking
import app.membership.usecase.MembershipStatusResolver
import feedback.FlightFeedbackId

class FeedbackFlightMapper(private val getMembershipStatusInteractor: MembershipStatusResolver) {
    /**
     * An empty booking list yields an empty map.
     */
    fun mapToFeedbackFlights(
        flightBookings: List<FlightBooking>,
        boundId: String
    ): MutableMap<FlightFeedbackId, FlightDataForFeedbackUiModel> {
        val flights: MutableMap<FlightFeedbackId, FlightDataForFeedbackUiModel> = mutableMapOf()

        // Membership status is resolved per booking, so flights in one bound may carry different
        // statuses.
        flightBookings.forEach { flightBooking ->
            val membershipStatus =
                getMembershipStatusInteractor.resolveMembershipStatus(flightBooking = flightBooking)

            // Keyed by bound, PNR and flight id, so a later booking with the same three values
            // overwrites the earlier entry.
            flights[FlightFeedbackId(
                boundId = boundId,
                tripPnr = flightBooking.getTripPnr(),
                flightId = flightBooking.flight.getFlightId()
            )] =
                FlightDataForFeedbackUiModel(
                    flightId = flightBooking.flight.getFlightId(),
                    feedbackAvailable = flightBooking.isSpecialAircraft(),
                    flightNumber = flightBooking.flight.getFlightNumber().toString(),
                    tripPnr = flightBooking.getTripPnr(),
                    airlineName = flightBooking.flight.getAirline().getName(),
                    departureIata = flightBooking.flight.getDeparture().getIataCode(),
                    arrivalIata = flightBooking.flight.getArrival().getIataCode(),
                    date = flightBooking.flight.getDate(),
                    transportType = flightBooking.flight.getTransportType(),
                    membershipStatus = membershipStatus
                )
        }

        return flights
    }
}
