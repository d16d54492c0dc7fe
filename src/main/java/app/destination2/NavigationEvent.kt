/*
 * Collects navigation requests as one sealed interface whose cases carry only the data the target
 * needs. Because the interface is sealed, further subtypes can live only in this package and
 * module, as the sibling destination interfaces here do, so an exhaustive when must cover those as
 * well. Each case is a plain object or a class with no data, or a data class whose equality and
 * hashing go by its fields. Many cases hold the same fields under different names, but each is its
 * own type and never equals another case.
 */
package app.destination2

import android.content.Intent
import app.destination.Dest
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Where the app should go next, handed to AppNavigator.navigate. The NavigationEvent* cases are
 * routed by NavigationRouter itself; every other case goes to the feature destination resolver.
 */
sealed interface NavigationEvent {

    // region Cases NavigationRouter routes itself

    data class NavigationEventLoginRequest(val isNeedNavigateAfterLogin: Boolean = false) : NavigationEvent

    /**
     * A plain object, unlike the data objects of AccountDestination, has no generated toString.
     * Logging it prints the class name with a hash code rather than just the name.
     */
    object NavigationEventHomeScreenRequest : NavigationEvent

    object NavigationEventMenuRequest : NavigationEvent

    object NavigationEventSupportScreenRequest : NavigationEvent

    object NavigationEventContactUsRequest : NavigationEvent

    object NavigationEventAboutRequest : NavigationEvent

    data class NavigationEventAirportChooser(val airportChooserCriteria: AirportChooserCriteria) : NavigationEvent

    data class NavigationEventAirportFlights(val airportIata: String, val boundId: String) : NavigationEvent

    /**
     * Holds the same five fields as Rotations, in the same order. The two are separate types, so
     * code handling one does not see the other.
     */
    data class NavigationEventOperatingFlight(
        val operatingNumber: String,
        val operatingAirline: String,
        val dateMillis: Long,
        val airportCityName: String,
        val rootEntry: RotationsRootEntry
    ) : NavigationEvent

    data class NavigationEventScreenRequest(val screenId: String) : NavigationEvent

    data class NavigationEventScreenByTagRequest(val screenTag: String) : NavigationEvent

    /**
     * Every field has a default, so NavigationEventBook() is valid with all flags false and pnr
     * and errorType null. Named arguments set just the fields that are needed.
     */
    data class NavigationEventBook(
        val isNeedNavigateAfterLogin: Boolean = false,
        val isNeedScrollTop: Boolean = false,
        val pnr: String? = null,
        val navigateToMyBookings: Boolean = false,
        val errorType: String? = null
    ) : NavigationEvent

    data class NavigationEventFlightDetails(val boundId: String, val flightId: String) : NavigationEvent

    /**
     * fragmentWayOfEntry sits between boundId and flightId, so positional calls must follow this
     * order. decisionId defaults to null.
     */
    data class NavigationEventOpenFlightWithEntry(
        val boundId: String,
        val fragmentWayOfEntry: FragmentWayOfEntry,
        val flightId: String,
        val decisionId: String? = null
    ) : NavigationEvent

    /**
     * These single-string cases equal only the same case holding the same string. A
     * NavigationEventUri never equals a NavigationEventInBrowser with the same text.
     */
    data class NavigationEventExternalLinkRequest(val externalUrl: String) : NavigationEvent

    data class NavigationEventUri(val uri: String) : NavigationEvent

    data class NavigationEventInBrowser(val uri: String) : NavigationEvent

    data class NavigationEventUriIntent(val uri: String) : NavigationEvent

    /**
     * Opens the feedback screen; without parameters it starts with an empty parameter map.
     */
    data class NavigationEventStart(
        val feedbackOptionalParameters: FeedbackOptionalParameters = FeedbackOptionalParameters(HashMap())
    ) : NavigationEvent

    /**
     * A null appId stands for this app's own store page.
     */
    data class NavigationEventToAppInStore(val appId: String? = null) : NavigationEvent

    object NavigationEventShowConsentDialog : NavigationEvent

    /**
     * Both fields have defaults, so a search can be requested with no criteria at all.
     */
    data class NavigationEventSearch(
        val bookingCriteria: BookingCriteria? = null,
        val isNeedNavigateAfterLogin: Boolean = false
    ) : NavigationEvent

    object NavigationEventConsentManagerPrivacyStatement : NavigationEvent

    /**
     * Only url is required. The title falls back to TitleId.DEFAULT, and subtitle and bullets fall
     * back to null.
     */
    data class NavigationEventWebPage(
        val url: String,
        val titleId: TitleId = TitleId.DEFAULT,
        val subtitle: String? = null,
        val bullets: String? = null
    ) : NavigationEvent

    /**
     * Equality includes the Intent, and Intent does not override equals. Two such events are
     * therefore equal only when they hold the same Intent instance, and ShareIntent and
     * ActivityComponentBuilder behave the same way.
     */
    data class NavigationEventIntentWithTitle(val intent: Intent, val title: String) : NavigationEvent

    /**
     * popUpToNavigationStart defaults to true here. BookingDetails takes the same three values
     * with no default and with destination placed first.
     */
    data class NavigationEventToDestinationPicker(
        val pnrCredentials: PNRCredentials?,
        val destination: Int,
        val popUpToNavigationStart: Boolean = true
    ) : NavigationEvent

    data class NavigationEventChatbot(val chatbotEntryData: ChatbotEntryData) : NavigationEvent

    object NavigationEventSettings : NavigationEvent

    object NavigationEventDashboard : NavigationEvent

    object NavigationEventAuthOnboarding : NavigationEvent

    object NavigationEventSearchNew : NavigationEvent

    data class NavigationEventToSolleDorFlow(val boundId: String) : NavigationEvent

    data class NavigationEventAppLink(val url: String) : NavigationEvent

    data class NavigationEventExternalUrlLink(val url: String) : NavigationEvent

    data class NavigationEventCustomTab(val url: String) : NavigationEvent

    data class NavigationEventCysaTixRequest(val flightNumber: String, val rootEntry: CysaTixRootEntry) : NavigationEvent

    data class NavigationEventDestinationPageRequest(val destinationPageUrlType: DestinationPageUrlType) : NavigationEvent

    data class NavigationEventWebDradeMex(val deeplink: WebDradeMex) : NavigationEvent

    // endregion

    // region Cases the feature destination resolver routes

    class Back : NavigationEvent

    /**
     * Start, like Back, Reset and the other plain classes up to OverlayEvent, has no data and no
     * generated equals, so every instance differs from every other. A when must test them with is,
     * because == against a fresh instance is always false.
     */
    class Start : NavigationEvent

    class Reset : NavigationEvent

    class Reload : NavigationEvent

    class Skip : NavigationEvent

    class NextScreen : NavigationEvent

    class MyFlights : NavigationEvent

    class Book : NavigationEvent

    class ServiceNotSupported : NavigationEvent

    class OverlayEvent : NavigationEvent

    /**
     * Home and the objects after it are singletons, so matching them by value in a when works.
     */
    object Home : NavigationEvent

    object Profile : NavigationEvent

    object ProfileTab : NavigationEvent

    object Region : NavigationEvent

    object AppSettings : NavigationEvent

    object LearnMore : NavigationEvent

    object Success : NavigationEvent

    object TripSearch : NavigationEvent

    object MembershipTarget : NavigationEvent

    object PrimaryRoute : NavigationEvent

    object SecondaryRoute : NavigationEvent

    data class Next(val screenName: String) : NavigationEvent

    data class Logout(val isDrasaRen: Boolean = false) : NavigationEvent

    data class OneIdGoToProfile(val fromRoot: Boolean = false) : NavigationEvent

    /**
     * screenTitleResId defaults to TitleId.DEFAULT, as title does in OpenWebPageNavigationEvent
     * and titleId does in Params. The other titled cases need the title passed.
     */
    data class Webview(val url: String, val screenTitleResId: TitleId = TitleId.DEFAULT) : NavigationEvent

    data class Webpage(val url: String, val titleId: TitleId) : NavigationEvent

    /**
     * Kotlin names are case-sensitive, so WebPage and Webpage above are two distinct types.
     * WebPage carries no title.
     */
    data class WebPage(val url: String) : NavigationEvent

    data class TitledWebPage(val url: String, val titleId: TitleId) : NavigationEvent

    data class OpenWebPage(val url: String, val titleId: TitleId) : NavigationEvent

    /**
     * The title parameter is named title here, not titleId, which matters when using named
     * arguments.
     */
    data class OpenWebPageNavigationEvent(val url: String, val title: TitleId = TitleId.DEFAULT) : NavigationEvent

    data class Page(val url: String, val titleId: TitleId) : NavigationEvent

    data class Params(val url: String, val titleId: TitleId = TitleId.DEFAULT) : NavigationEvent

    data class WebViewRequest(val destination: String) : NavigationEvent

    data class OpenUrl(val url: String) : NavigationEvent

    data class OpenTrustedUrl(val url: String, val titleId: TitleId) : NavigationEvent

    data class OpenWebUrl(val url: String) : NavigationEvent

    data class OpenOnlineUrl(val url: String) : NavigationEvent

    data class OpenInfoPage(val url: String) : NavigationEvent

    data class OpenFastLane(val url: String) : NavigationEvent

    data class OpenExternalLink(val url: String) : NavigationEvent

    data class ExternalLink(val url: String) : NavigationEvent

    data class ExternalUrl(val url: String) : NavigationEvent

    data class Link(val url: String) : NavigationEvent

    data class WebLink(val url: String) : NavigationEvent

    data class Wifi(val url: String) : NavigationEvent

    data class PrimaryUrl(val url: String) : NavigationEvent

    data class SecondaryUrl(val url: String) : NavigationEvent

    data class Continue(val url: String) : NavigationEvent

    /**
     * A null url opens the destination's default page.
     */
    data class Open(val url: String?) : NavigationEvent

    data class MailTo(val mailTo: String) : NavigationEvent

    data class ShareIntent(val intent: Intent, val title: String) : NavigationEvent

    data class ActivityComponentBuilder(val intent: Intent) : NavigationEvent

    /**
     * params defaults to null when a dest is requested without credentials.
     */
    data class Destination(val dest: Dest, val params: PNRCredentials? = null) : NavigationEvent

    data class DestinationPage(val destinationPageUrlType: DestinationPageUrlType) : NavigationEvent

    data class Booking(val bookingCriteria: BookingCriteria) : NavigationEvent

    data class BookingRequest(val webDradeMex: WebDradeMex) : NavigationEvent

    data class BookingDetails(
        val destination: Int,
        val pnrCredentials: PNRCredentials?,
        val popUpToNavigationStart: Boolean
    ) : NavigationEvent

    data class AirportChooser(val criteria: AirportChooserCriteria) : NavigationEvent

    data class AirportChooserNavigationEvent(val airportChooserCriteria: AirportChooserCriteria) : NavigationEvent

    data class Airport(val airportIata: String, val boundId: String) : NavigationEvent

    /**
     * Holds the same fields as Airport and NavigationEventAirportFlights, and only the chosen case
     * tells them apart.
     */
    data class OpenAirportMap(val airportIata: String, val boundId: String) : NavigationEvent

    data class FlightDetails(val boundId: String, val flightId: String) : NavigationEvent

    /**
     * segmentId has a default but wayOfEntry after it does not. A call that leaves out segmentId
     * must therefore pass wayOfEntry by name.
     */
    data class Details(
        val bookingId: String,
        val itineraryId: String,
        val segmentId: String? = null,
        val wayOfEntry: FragmentWayOfEntry
    ) : NavigationEvent

    data class LorvaTo(val boundId: String, val flightId: String) : NavigationEvent

    /**
     * Baggage, LorvaTo and CyroZo hold the same bound and flight ids, and only the type tells them
     * apart.
     */
    data class Baggage(val boundId: String, val flightId: String) : NavigationEvent

    data class CyroZo(val boundId: String, val flightId: String) : NavigationEvent

    data class BelveLio(val boundId: String, val backgroundImageUrl: String) : NavigationEvent

    data class Reroute(val boundId: String) : NavigationEvent

    data class ObtaFen(val boundId: String) : NavigationEvent

    data class OpenObtaFen(val boundId: String) : NavigationEvent

    data class FlightStatus(val flightNumber: String, val rootEntry: CysaTixRootEntry) : NavigationEvent

    data class CysaTix(val flightId: String, val rootEntry: CysaTixRootEntry) : NavigationEvent

    data class Rotations(
        val operatingNumber: String,
        val operatingAirline: String,
        val dateMillis: Long,
        val airportCityName: String,
        val rootEntry: RotationsRootEntry
    ) : NavigationEvent

    /**
     * Unlike Rotations, the airline comes before the number and the date is a String rather than a
     * Long. Positional arguments copied from Rotations would swap airline and number.
     */
    data class CityDetails(
        val operatingAirline: String,
        val operatingNumber: String,
        val date: String,
        val cityName: String,
        val rootEntry: RotationsRootEntry
    ) : NavigationEvent

    /**
     * Carries the same ChatbotEntryData as NavigationEventChatbot, but it is a separate case.
     */
    data class OpenChatbot(val chatbotEntryData: ChatbotEntryData) : NavigationEvent

    // endregion
}
