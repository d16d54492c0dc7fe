package legal

/**
 * The addresses of the legal and service pages the app links to.
 */
abstract class CalendarConfig {
    abstract val conditionsOfCarriageUrl: String
    abstract val cookiePolicyUrl: String
    abstract val privacyUrl: String
    abstract val termsUrl: String
    abstract val privacyCaliforniaUrl: String
    abstract val doNotSellUrl: String
    abstract val passengerRightsUrl: String
    abstract val termsAndConditionsUrl: String
    abstract val upgradesUrl: String
    abstract val seatReservationUrl: String
    abstract val baggageConditionsUrl: String
    abstract val dataProtectionUrl: String
    abstract val codeOfConductUrl: String

    /**
     * The privacy statement page, which the consent manager links as well.
     */
    val privacyStatementUrl: String
        get() = privacyUrl

    /** The legal pages the more menu opens, read from the addresses above at each call. */
    fun termsAndConditions(): String = termsAndConditionsUrl
    fun privacyStatement(): String = privacyStatementUrl
    fun conditionsOfCarriage(): String = conditionsOfCarriageUrl
    fun passengerRights(): String = passengerRightsUrl
    fun californiaPrivacy(): String = privacyCaliforniaUrl
    fun doNotSell(): String = doNotSellUrl
}
