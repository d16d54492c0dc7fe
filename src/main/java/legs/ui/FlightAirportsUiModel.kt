package legs.ui

/**
 * The UI specific representation of a [Flight]'s airports.
 *
 */
public data class FlightAirportsUiModel(
    val departureIataCode: String,
    val arrivalIataCode: String,
    val departureTitle: String,
    val arrivalTitle: String
)
