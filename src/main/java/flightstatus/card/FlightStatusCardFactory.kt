package flightstatus.card

import app.booking3.Flight
import app.flightstatus2.FlightStatusSingleResultState
import app.ui.flightcard.FlightCardUiModelMapper
import booking.criteria.BookingCriteriaMapper
import cysatix.CysaTixSearchStatus

/**
 * Responsible for creating result card for flight from Flight Status service.
 */
class FlightStatusCardFactory(
    private val flightStatusCardContentUiMapper: FlightCardUiModelMapper,
    private val bookingCriteriaFactory: BookingCriteriaMapper
) {

    /**
     * Creates representation of FlightStatus result
     */
    fun create(flight: Flight, cysaTixSearchStatus: CysaTixSearchStatus?): FlightStatusSingleResultState {
        // Every new result state starts with isLoading false; the card content and the
        // offered booking criteria are both derived from the same flight.
        return FlightStatusSingleResultState(
                flightCard = flightStatusCardContentUiMapper.createFromFlight(flight, cysaTixSearchStatus),
                bookingCriteria = bookingCriteriaFactory.buildCriteriaForFlight(flight),
                isLoading = false
        )
    }
}
