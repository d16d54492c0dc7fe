package app.trips

/**
 * Contains the information of the bounds such as their departure and arrival.
 */
data class EvroRioUiModel(
    val departure: String,
    val arrival: String,
)
