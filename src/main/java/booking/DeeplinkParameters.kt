package booking

/**
 * A booking search handed over by a deep link: where and when to fly, who flies and in which
 * cabin. Dates are ISO dates (yyyy-MM-dd).
 */
data class DeeplinkParameters(
    val market: String,
    val language: String,
    val flights: List<Leg>,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabin: String,
    val promoCode: String?,
    val currency: String?,
) {
    data class Leg(
        val origin: String,
        val destination: String,
        val date: String,
    )
}
