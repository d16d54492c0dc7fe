package legs.ui

import app.booking3.Bound
import app.booking3.Flight

/**
 * A flight leg grid mapper to construct the UI specific
 * representation of a [Flight].
 *
 */
public class LegGridItemMapper {

    /**
     * Keeps booking order, so positions line up with the index found by indexOfFlight.
     */
    public fun mapLegs(bound: Bound): List<FlightAirportsUiModel> =
        bound
            .flightBookings
            .map { toLegUiModel(it.flight) }

    /**
     * Argument order matters: both codes first, then both titles, departure before arrival.
     */
    public fun toLegUiModel(flight: Flight): FlightAirportsUiModel =
        FlightAirportsUiModel(
            flight.departureAirport.iataCode,
            flight.arrivalAirport.iataCode,
            flight.departureAirport.displayTitle,
            flight.arrivalAirport.displayTitle
        )
}
