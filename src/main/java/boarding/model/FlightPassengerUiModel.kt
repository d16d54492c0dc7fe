package boarding.model

/** The passenger a boarding pass (or its placeholder) belongs to, as shown with it. */
data class FlightPassengerUiModel(
    val firstName: String,
    val lastName: String,
)
