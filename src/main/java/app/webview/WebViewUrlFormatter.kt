/*
 * Fills numbered MessageFormat placeholders in webview URL templates. The placeholder {n} is
 * replaced by the value computed for the n-th HelpPage entry. Those values come from config paths,
 * locale providers and WebViewStrings. They are gathered once, on the first formatWithUrls call,
 * then reused for the life of the instance. Standard MessageFormat rules apply to the input: a
 * single quote starts quoted text, so a literal apostrophe must be written as two. A placeholder
 * index beyond the array's length is left in the output as the literal "{n}".
 */
package app.webview

import app.locale.PathProvider
import app.locale2.ApplicationLocaleProvider
import app.model.HelpPage
import app.staticpages.StaticPagesBase
import java.text.MessageFormat

/**
 * Fills the URL placeholders of webview strings
 */

class WebViewUrlFormatter(
    private val webViewUrlStringProvider: WebViewStrings,
    private val webviewConfig: StaticPagesBase,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewSupportedLangCountryProvider: PathProvider,
) {
    /**
     * Arranges formatter arguments as an Array of String
     */

    private val urls: Array<String> by lazy {
        // The array is built by mapping HelpPage.entries, so it holds exactly one value per enum
        // constant, in declaration order. The index of a value therefore equals the ordinal of its
        // constant. For example, if LANG were the sixth constant, "{5}" in a template would become
        // the language code. Reordering, inserting or removing constants in HelpPage shifts the
        // meaning of every later placeholder in the existing templates. Because of by lazy, a
        // language or path change after the first call is not reflected here.
        HelpPage.entries.map{
            when(it){
                // The first group of cases is answered from StaticPagesBase path properties rather
                // than from WebViewStrings. BASE and BASE_AIREM both resolve to the same
                // cookiePolicyPath value.
                HelpPage.BASE -> webviewConfig.cookiePolicyPath
                HelpPage.BASE_AIREM -> webviewConfig.cookiePolicyPath
                HelpPage.BASE_MILES_AND_MORE -> webviewConfig.helpPath
                HelpPage.BASE_MILES_AND_MORE_REGISTER -> webviewConfig.baggagePath
                HelpPage.MILES_AND_MORE_CLIENT_ID -> webviewConfig.checkinPath
                // These cases depend on the current locale: the plain language code, and three
                // path variants from the PathProvider. They are captured at first use, together
                // with all other values.
                HelpPage.LANG -> applicationLocaleProvider.getLanguageCode()
                HelpPage.LANG_COUNTRY -> webviewSupportedLangCountryProvider.getPath()
                HelpPage.LANG_COUNTRY_MILES_AND_MORE -> webviewSupportedLangCountryProvider.getIxviLiaPath()
                HelpPage.LANG_COUNTRY_IRREG -> webviewSupportedLangCountryProvider.getFallbackPath()
                // From here on, each case delegates to one WebViewStrings getter. The value
                // returned is inserted unchanged at that constant's index.
                HelpPage.BOOK_FLIGHT_DEEPLINK -> webViewUrlStringProvider.getBookFlightDeeplinkUrl()
                HelpPage.CONTACT -> webViewUrlStringProvider.getContactUrl()
                HelpPage.PRIVACY_STATEMENT -> webViewUrlStringProvider.getPrivacyStatementUrl()
                HelpPage.PRIVACY_STATEMENT_CALIFORNIA -> webViewUrlStringProvider.getPrivacyStatementCaliforniaUrl()
                HelpPage.DO_NOT_SELL_MY_INFORMATION -> webViewUrlStringProvider.getDoNotSellMyInformationUrl()
                HelpPage.TERMS_CONDITIONS -> webViewUrlStringProvider.getTermsConditionsUrl()
                HelpPage.COOKIE_POLICY -> webViewUrlStringProvider.getCookiePolicyUrl()
                HelpPage.FORGOT_PASSWORD -> webViewUrlStringProvider.getForgotPasswordUrl()
                HelpPage.LEGAL_INFORMATION -> webViewUrlStringProvider.getLegalInformationUrl()
                HelpPage.PROFILE_INFORMATION -> webViewUrlStringProvider.getProfileInformationUrl()
                HelpPage.PROFILE_REGISTER -> webViewUrlStringProvider.getProfileRegisterUrl()
                HelpPage.PROVISIONAL_BOOKINGS -> webViewUrlStringProvider.getProvisionalBookingsUrl()
                HelpPage.NEWSLETTER -> webViewUrlStringProvider.getNewsletterUrl()
                HelpPage.TRAVEL_PARTNERS -> webViewUrlStringProvider.getTravelPartnersUrl()
                HelpPage.PREPARE -> webViewUrlStringProvider.getPrepareUrl()
                HelpPage.BAGGAGE_RULES -> webViewUrlStringProvider.getBaggageRulesUrl()
                HelpPage.IMMIGRATION_REGULATIONS -> webViewUrlStringProvider.getImmigrationRegulationsUrl()
                HelpPage.SPECIAL_CARE -> webViewUrlStringProvider.getSpecialCareUrl()
                HelpPage.FLY -> webViewUrlStringProvider.getFlyUrl()
                HelpPage.CHECK_IN_INFORMATION -> webViewUrlStringProvider.getCheckInInformationUrl()
                HelpPage.AT_THE_AIRPORT -> webViewUrlStringProvider.getAtTheAirportUrl()
                HelpPage.ON_BOARD -> webViewUrlStringProvider.getOnBoardUrl()
                HelpPage.ADD_BOOKING -> webViewUrlStringProvider.getAddBookingUrl()
                HelpPage.MY_BOOKINGS -> webViewUrlStringProvider.getMyBookingsUrl()
                HelpPage.BOOKING_DETAILS -> webViewUrlStringProvider.getBookingDetailsUrl()
                HelpPage.DEPARTURES_AND_ARRIVALS -> webViewUrlStringProvider.getDeparturesAndArrivalsUrl()
                HelpPage.CONDITIONS_OF_CARRIAGE -> webViewUrlStringProvider.getConditionsOfCarriageUrl()
                HelpPage.BAGGAGE_PROBLEMS -> webViewUrlStringProvider.getBaggageProblemsUrl()
                HelpPage.CARRY_ON_BAGGAGE -> webViewUrlStringProvider.getCarryOnBaggageUrl()
                HelpPage.BAGGAGE_CALCULATOR -> webViewUrlStringProvider.getBaggageCalculatorUrl()
                HelpPage.EXCESS_BAGGAGE -> webViewUrlStringProvider.getExcessBaggageUrl()
                HelpPage.DIGITAL_BAGGAGE_SERVICES -> webViewUrlStringProvider.getDigitalBaggageServicesUrl()
                HelpPage.BAGGAGE_OTHERS -> webViewUrlStringProvider.getBaggageOthersUrl()
                HelpPage.BENEFITS_DURING_TRAVEL -> webViewUrlStringProvider.getBenefitsDuringTravelUrl()
                HelpPage.BAGGAGE_BENEFITS -> webViewUrlStringProvider.getBaggageBenefitsUrl()
                HelpPage.EXCLUSIVE_SERVICES -> webViewUrlStringProvider.getExclusiveServicesUrl()
                // Any HelpPage constant not named in this when falls to the else branch and yields
                // an empty string. That keeps later indexes aligned, and its placeholder is
                // replaced by nothing rather than left as "{n}".
                HelpPage.ADMISSION_RULE -> webViewUrlStringProvider.getAdmissionRuleUrl()
                else -> ""
            }
        }.toTypedArray()
    }

    /**
     * Formats [input] with the known set of URL arguments
     */
    fun formatWithUrls(input: String): String = MessageFormat.format(input, *urls)
}
