package flights

/**
 * The flight id passed when a bound is opened without a particular flight: an empty id.
 */
fun noFlightId(): String = ""
