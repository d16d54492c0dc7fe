package bookingconfig

/**
 * Where the web booking flow lives and what it allows.
 */
interface BookingConfig {
    /** Start page of the web booking flow. */
    val bookingUrl: String

    /** Pages of the booking flow itself: leaving one of them needs no confirmation. */
    fun search(): Regex

    /** Configuration pages the booking web view loads before the flow. */
    fun config(): Regex

    /** Most legs a multi-stop search may hold. */
    fun maxMultiStopLegs(): Int

    fun signUp(): String

    fun membershipLink(): String
}
