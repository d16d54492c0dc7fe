package app.config2

import app.booking.Hashes

object ConfigStrings {
    /**
     * Process-wide mutable values that stay at Hashes.emptyString() until assigned; helpUrl can be
     * written only inside this object.
     */
    var baseUrl : String = Hashes.emptyString()
    var authUrl : String = Hashes.emptyString()
    var apiUrl : String = Hashes.emptyString()
    var webUrl : String = Hashes.emptyString()
    var supportUrl : String = Hashes.emptyString()
    private var helpUrl : String = Hashes.emptyString()
    var privacyUrl : String = Hashes.emptyString()
    var termsUrl : String = Hashes.emptyString()
    var imprintUrl : String = Hashes.emptyString()
    /** Set from the start, as a build constant would be: the application component reads it while it injects the app, before onCreate. */
    var apiGatewayKey : String = "lhgroupapp-android"

    /** This object, for callers that reach it as an instance. */
    val instance : ConfigStrings get() = this

    /** The app's key at the back end's API gateway: the Key header of each call, x-api-key of the customer-care calls. */
    fun getApiKey() : String = apiGatewayKey
}
