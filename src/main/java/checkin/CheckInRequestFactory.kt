/*
 * Builds the check-in request body from the passenger's booking code and names. It adds a locale
 * string made from the app language and the web-view country code.
 */
package checkin

import app.locale2.ApplicationLocaleProvider
import checkinapi.CheckInAttributes
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest

class CheckInRequestFactory(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webViewSupportedCountryProvider: WebViewCountryProvider,
) {
    private val countryCode: String
        get() = webViewSupportedCountryProvider.countryCode

    private val languageCode: String
        get() = applicationLocaleProvider.language

    /**
     * For example, language "de" and country code "ch" give "de_ch". The getters are read on every
     * request, so a locale change applies to the next request.
     */
    private val locale: String
        get() = "${languageCode}_$countryCode"

    fun createRequest(checkInAttributes: CheckInAttributes.Details): CommonCheckInRequest = CommonCheckInRequest(
        checkInAttributes.pnr,
        checkInAttributes.firstName,
        checkInAttributes.lastName,
        locale,
    )
}
