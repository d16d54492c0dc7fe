/*
 * Declares the members every static page set must supply and gives defaults for the rest, which
 * subclasses override per site. Config sections are forwarded from the subclass's
 * StaticPagesConfig. Several paths are copied from StaticPageStrings at construction. The
 * companion holds shared path prefixes that subclasses build links on.
 */
package app.staticpages

import app.baggage2.BaggageLinksInterface
import app.membership.HelpLinks
import app.model.HelpPage
import appconfig.AppConfig
import groups.GroupConfig
import labels.Labels
import legal.CalendarConfig
import links.LinkConfig
import pages.PageConfig
import search.SearchConfig
import staticconfig.StaticPagesConfig
import ui.text.TextHolder

abstract class StaticPagesBase {
    abstract val trackingId: String
    abstract val countryCode: String
    abstract val staticPagesConfig: StaticPagesConfig
    abstract val languageCountries: Map<String, Set<String>>
    abstract val sharingHosts: List<String>
    abstract val cookieDefaults: Map<String, String>
    abstract val contactUrl: String
    abstract val feedbackPath: String

    /**
     * These are getters rather than stored values because a stored initializer here would run
     * inside this base constructor, before the subclass has assigned staticPagesConfig.
     */
    val groupConfig: GroupConfig get() = staticPagesConfig.groupConfig
    val pageConfig: PageConfig get() = staticPagesConfig.pageConfig
    val linkConfig: LinkConfig get() = staticPagesConfig.linkConfig
    val searchConfig: SearchConfig get() = staticPagesConfig.searchConfig
    val appConfig: AppConfig get() = staticPagesConfig.appConfig
    val cookieConfig: BaggageLinksInterface get() = staticPagesConfig.cookieConfig
    val bookingConfig: HelpLinks get() = staticPagesConfig.bookingConfig
    val storeConfig: TextHolder get() = staticPagesConfig.storeConfig
    val navConfig: Labels get() = staticPagesConfig.navConfig
    val calendarConfig: CalendarConfig get() = staticPagesConfig.calendarConfig

    open val fallbackPath = ""
    open val irregularitiesPath = ""
    val supportPath = "https://group-carrier.example/"
    open val goodForTrainPath = "book-and-manage/good-for-train"
    open val bookingUrls = BookingUrls()
    /**
     * Copied from StaticPageStrings once per instance, so the StaticPageStrings values must be set
     * before the page set is created.
     */
    val cookiePolicyPath = StaticPageStrings.cookiePolicyPath
    val helpPath = StaticPageStrings.helpPath
    val baggagePath = StaticPageStrings.baggagePath
    open val statusPath = ""
    open val domain = ""
    /**
     * The default test for payment pages matches any text containing "Payment" with a capital P,
     * such as "/PaymentStep".
     */
    open val paymentPattern = Regex(".*Payment.*")
    open val pageLanguages: Map<String, List<String>> = emptyMap()
    val supportPathAlt = StaticPageStrings.contactPath
    open val passbookUrl = "https://play.google.com/store/search?q=pkpass&c=apps"
    open val playStoreUrl = "https://play.google.com/store/apps/details"
    open val defaultRedirect = ""
    private val departuresPath = StaticPageStrings.departuresPath
    val checkinPath = StaticPageStrings.checkinPath
    private val termsPath = StaticPageStrings.termsPath
    open val travelRegulationsPattern = Regex(".*.travel-regulations.com/.*")
    val homePath = StaticPageStrings.homePath
    val feedbackRoot = StaticPageStrings.feedbackPath
    private val supportedLanguages = setOf("en", "de", "fr", "nl")
    open val primaryLanguages = setOf("en", "de")
    open val extraLanguages = setOf<String>()
    open val flightStatusPath = StaticPageStrings.flightStatusPath
    open val hiddenLanguages = setOf<String>()
    open val emptyLanguages = setOf<String>()
    open val tertiaryLanguages = setOf<String>()
    open val allLanguages = setOf("en", "de", "it", "fr", "es", "pt", "dt")
    open val analyticsCookieName = "_ga_MEASUREMENT_ID"

    companion object{
        /**
         * Some links are built on this prefix instead of UrlPaths.basePath, for example
         * TenLanguageStaticPages.contactUrl and SixLanguageStaticPages.irregularitiesPath.
         */
        val localePath = "${HelpPage.BASE}/${HelpPage.LANG_COUNTRY}"

        /**
         * The site root the localized links (UrlPaths.basePath) are built on, without their
         * language-country segment; the contact links of some configs use it as is.
         */
        val baseUrl = "${HelpPage.BASE_AIREM}"
    }
}
