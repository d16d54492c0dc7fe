/*
 * Builds the patterns that recognise booking-flow URLs, plus the sign-up and membership links,
 * from bookingUrl.
 */
package booking

import bookingconfig.BookingConfig

/**
 * The booking flow on the airline's web site, below [bookingUrl].
 */
class BookingConfigImpl(
    override val bookingUrl: String = "https://www.airline.example/booking",
    private val maxLegs: Int = 6,
) : BookingConfig {

    /**
     * Escaping makes dots in the URL literal. For example, ".../booking" and ".../booking/x" fit
     * the pattern, but ".../bookingx" does not.
     */
    private val searchPattern = Regex(Regex.escape(bookingUrl) + "(/.*)?")

    /**
     * Every URL that fits this pattern also fits searchPattern.
     */
    private val configPattern = Regex(Regex.escape(bookingUrl) + "/config(/.*)?")

    override fun search(): Regex = searchPattern

    override fun config(): Regex = configPattern

    override fun maxMultiStopLegs(): Int = maxLegs

    override fun signUp(): String = "$bookingUrl/membership/sign-up"

    override fun membershipLink(): String = "$bookingUrl/membership"
}
