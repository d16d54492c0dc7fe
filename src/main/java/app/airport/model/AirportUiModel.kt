package app.airport.model

/**
 * One end of a route as the airport info row shows it: the IATA code above the name.
 */
data class AirportUiModel(
    val code: String,
    val name: String,
) {
    companion object {
        val default = AirportUiModel(code = "", name = "")
    }
}
