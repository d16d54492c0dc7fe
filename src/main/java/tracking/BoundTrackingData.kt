package tracking

/**
 * What analytics reports about one bound (a flight leg of a booking): fare bundle, booking class,
 * route, dates, passenger count, layover and carriers, each as the string sent under the
 * "bound." keys.
 */
data class BoundTrackingData(
    val bundle: String,
    val bookingClass: String,
    val origin: String,
    val destination: String,
    val departure: String,
    val arrival: String,
    val passengersTotal: String,
    val layover: String,
    val carrierCodes: String,
    val opCarrier: String = "",
) {
    companion object {
        /**
         * Bound data for screens without a bound: every field empty.
         */
        @JvmStatic
        fun empty(): BoundTrackingData = BoundTrackingData("", "", "", "", "", "", "", "", "")
    }
}
