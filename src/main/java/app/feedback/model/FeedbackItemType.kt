package app.feedback.model

/**
 * Keys of the [FeedbackItem]s the app adds to a feedback itself.
 */
enum class FeedbackItemType(val key: String) {
    PAGE("page"),
    PNR("pnr"),
    DATE("date"),
    FLIGHT_NUMBER("flightNumber"),
    AIRLINE_NAME("airlineName"),
    DEPARTURE("departure"),
    ARRIVAL("arrival"),
    MAM_STATUS("mamStatus");

    companion object {
        fun isKnownType(key: String): Boolean = entries.any { it.key == key }
    }
}
