package booking.deeplink

import app.config2.ConfigStrings

/**
 * The help page for award bookings, under the support base URL (a setting).
 */
class HelpContactUrl {

    val url: String
        get() = ConfigStrings.supportUrl + "award-booking"
}
