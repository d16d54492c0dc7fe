/*
 * Turns navigation events into actions on the host activity: graph destinations, browsers, custom
 * tabs, chooser dialogs and a consent dialog. The overridden navigate takes an event, reposts
 * itself to the main thread when needed, and dispatches by event type to small open helpers.
 * Events it does not list go to a resolver, which returns either graph directions or a route that
 * the deeplink builder turns into a request. Most graph helpers end in the private
 * navigate(directions, fragment, navOptions), which looks up the nav controller through
 * getNavController on every call, so nothing is cached. Some public methods call two helpers in
 * sequence to build a back stack, such as booking search followed by payment initiation.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import app.ext.isHttpOrHttps
import app.ext.matchesDomain
import app.locale2.exhaustive
import app.navigation7.AppNavigator
import app.staticpages.StaticPagesBase
import app.ui.config.VersionProvider
import app.ui.extensions.openUri
import app.ui.extensions.openUrl
import app.ui.extensions.startChooserActivity
import app.webview.PaymentUrlMatcher
import booking.criteria.PaymentInitiator
import bookingsearch.BookingSearchIds
import com.ixlelia.lhgroupapp.ActionIds
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import common.Flagged
import customtabs.CustomTabsLauncher
import deeplink.DeeplinkRequest
import deeplink2.DeeplinkBuilder
import logging.ErrorLog
import app.destination2.NavigationEvent
import flight.model.FlightPhase
import intents.createIntent
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import logging.Logger
import brinenor.BrineNorDialog
import ui.fragment.BaseFragment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Passed as the entry extra when no value is known. openCheckIn also uses it when flightPhase
 * is null.
 */
private const val MY_BOOKING_ENTRY_ACTION_UNKNOWN_EXTRA_VALUE = -1

/**
 * activity is typed as Context, but getNavController and showConsentDialog cast it to
 * FragmentActivity, and the nav controller is looked up under the view id
 * ActionIds.navHostFragment. The activity must therefore be a FragmentActivity hosting that view.
 * A ClassCastException from the cast is not caught, because only IllegalArgumentException is
 * handled.
 */
class NavigationRouter(
    private val webviewConfig: StaticPagesBase,
    private val activity: Context,
    private val applicationId: String,
    private val getMainAppIdInteractor: VersionProvider,
    private val bookingNavigationDirectionsFactory: PaymentInitiator,
    private val customTabsIntentFactory: CustomTabsLauncher,
    private val paymentUrlMatcher: PaymentUrlMatcher,
    private val featureNavigationDestinationResolver: BarcodeScanningStartedCallback<NavigationEvent>,
    private val navDeepLinkRequestFactory: DeeplinkBuilder,
) : AppNavigator {

    override fun navigate(to: NavigationEvent) {
        // Callers on background threads (the startup chain's items, the app-link handler) navigate on the main
        // thread, where the nav controller's lifecycles must change.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // A new Handler queues the call on the main looper, so the event runs after the caller
            // returns; the reposted call then passes the looper check and reaches the when.
            Handler(Looper.getMainLooper()).post { navigate(to) }
            return
        }
        // Branches are tested top to bottom, so an event that matches more than one type takes the
        // first branch. Several types share a helper, for example the three airport chooser events
        // and the two chatbot events.
        when (to) {
            is NavigationEvent.NavigationEventLoginRequest -> openLogin(to.isNeedNavigateAfterLogin)
            is NavigationEvent.NavigationEventHomeScreenRequest -> openHomeScreen()
            is NavigationEvent.NavigationEventMenuRequest -> openMenu()
            is NavigationEvent.NavigationEventSupportScreenRequest -> openSupportScreen()
            is NavigationEvent.NavigationEventContactUsRequest -> openContactUs()
            is NavigationEvent.NavigationEventAboutRequest -> openAbout()
            is NavigationEvent.NavigationEventAirportChooser -> openAirportChooser(
                to.airportChooserCriteria
            )
            is NavigationEvent.AirportChooserNavigationEvent -> openAirportChooser(to.airportChooserCriteria)
            is NavigationEvent.AirportChooser -> openAirportChooser(to.criteria)
            is NavigationEvent.NavigationEventAirportFlights -> openAirportFlights(
                airportIata = to.airportIata, boundId = to.boundId
            )
            is NavigationEvent.NavigationEventOperatingFlight -> openOperatingFlight(
                operatingNumber = to.operatingNumber,
                operatingAirline = to.operatingAirline,
                dateMillis = to.dateMillis,
                departureAirportCityName = to.airportCityName,
                rootEntry = to.rootEntry,
            )
            is NavigationEvent.NavigationEventScreenRequest -> openScreen(to.screenId)
            is NavigationEvent.NavigationEventScreenByTagRequest -> openScreenByTag(to.screenTag)
            is NavigationEvent.NavigationEventBook -> {
                // The navigateToMyBookings flag does not reach the factory; it only decides
                // whether popUpTo options accompany the bookNow directions.
                openBookingAfterLogin(
                    navigateAfterLogin = to.isNeedNavigateAfterLogin,
                    scrollToTop = to.isNeedScrollTop,
                    pnr = to.pnr,
                    navigateToMyBookings = to.navigateToMyBookings,
                    errorType = to.errorType
                )
            }
            is NavigationEvent.NavigationEventFlightDetails -> {
                openFlightDetails(
                    boundId = to.boundId,
                    flightId = to.flightId
                )
            }
            is NavigationEvent.NavigationEventOpenFlightWithEntry -> openFlightWithEntry(
                boundId = to.boundId,
                wayOfEntry = to.fragmentWayOfEntry,
                flightId = to.flightId,
                decisionId = to.decisionId ?: ""
            )
            is NavigationEvent.NavigationEventExternalLinkRequest -> openExternalLink(to.externalUrl)
            is NavigationEvent.NavigationEventUri -> openUri(to.uri)
            is NavigationEvent.NavigationEventInBrowser -> {
                openInBrowser(to.uri)
            }
            is NavigationEvent.NavigationEventUriIntent -> openUriIntent(to.uri)
            is NavigationEvent.NavigationEventStart -> openFeedback(to.feedbackOptionalParameters)
            is NavigationEvent.NavigationEventToAppInStore -> {
                // The event's appId takes precedence, and a null appId falls back to the
                // applicationId given to the constructor.
                openAppInStore(
                    applicationId = to.appId ?: applicationId
                )
            }
            is NavigationEvent.NavigationEventShowConsentDialog -> showConsentDialog()
            is NavigationEvent.NavigationEventSearch -> {
                openBookingSearch(bookingCriteria = to.bookingCriteria, navigateAfterLogin = to.isNeedNavigateAfterLogin)
            }
            is NavigationEvent.NavigationEventConsentManagerPrivacyStatement -> openConsentManagerStatement()
            is NavigationEvent.NavigationEventWebPage -> {
                openWebPage(
                    url = to.url,
                    titleId = to.titleId,
                    subtitle = to.subtitle,
                    bullets = to.bullets
                )
            }
            is NavigationEvent.NavigationEventIntentWithTitle -> {
                openIntentWithTitle(to.intent, to.title)
            }
            is NavigationEvent.ShareIntent -> openIntentWithTitle(to.intent, to.title)
            is NavigationEvent.NavigationEventToDestinationPicker -> {
                // No nav options are passed, so the route's only back stack handling is whatever
                // the chosen factory action carries.
                navigateToDestination(pnrCredentials = to.pnrCredentials, destination = to.destination, popUpToNavigationStart = to.popUpToNavigationStart)
            }
            is NavigationEvent.BookingDetails -> navigateToDestination(pnrCredentials = to.pnrCredentials, destination = to.destination, popUpToNavigationStart = to.popUpToNavigationStart)
            is NavigationEvent.NavigationEventChatbot -> openChatbot(to.chatbotEntryData)
            // The irregularity screen's chatbot buttons (refund, alternatives) for the disrupted bound.
            is NavigationEvent.OpenChatbot -> openChatbot(to.chatbotEntryData)
            is NavigationEvent.NavigationEventSettings -> openSettings()
            is NavigationEvent.NavigationEventDashboard -> openDashboard()
            is NavigationEvent.NavigationEventAuthOnboarding -> openLogin(false)
            is NavigationEvent.NavigationEventSearchNew -> openSearch()
            is NavigationEvent.NavigationEventToSolleDorFlow -> openSolleDorServices(to.boundId)
            is NavigationEvent.NavigationEventAppLink -> handleUrl(to.url)
            is NavigationEvent.NavigationEventExternalUrlLink -> openExternalUrl(to.url)
            // The irregularity screen's travel-by-train page outside lh (IrregularityLinkFactory.trainTravelLink).
            is NavigationEvent.ExternalUrl -> openExternalUrl(to.url)
            is NavigationEvent.NavigationEventCustomTab -> openCustomTabUrl(to.url)
            is NavigationEvent.NavigationEventCysaTixRequest -> openCysaTix(to.flightNumber, to.rootEntry)
            is NavigationEvent.NavigationEventDestinationPageRequest -> openDestinationPage(to.destinationPageUrlType)
            is NavigationEvent.NavigationEventWebDradeMex -> openWebBooking(to.deeplink)
            // Leaving a screen: the help page's back and close buttons.
            is app.destination2.NavigationTarget.Back, is app.destination2.NavigationTarget.Close -> navigateBack()
            else -> {
                // This is the fallback for every event type not listed above. The resolver maps
                // the event to a DeeplinkRequest, and results that match neither branch below
                // cause no navigation.
                val resolvedCommand = featureNavigationDestinationResolver.resolve(to)
                // A NavGraphTarget already carries directions and options. A RouteTarget is first
                // converted by navDeepLinkRequestFactory into a request the controller can
                // navigate to. Both use the activity's controller and never a fragment's.
                when (resolvedCommand) {
                    is DeeplinkRequest.NavGraphTarget -> getNavController()?.navigate(resolvedCommand.directions, resolvedCommand.navOptions)
                    is DeeplinkRequest.RouteTarget -> getNavController()?.navigate(navDeepLinkRequestFactory.buildDeeplink(resolvedCommand))
                }
            }
        }.exhaustive
    }

    /**
     * popUpTo without inclusive removes the entries above the given destination id but keeps that
     * destination, then pushes booking search. The default null criteria and false flag open an
     * empty search.
     */
    @Flagged
    fun openBookingSearch(bookingCriteria: BookingCriteria? = null, navigateAfterLogin: Boolean = false) {
        navigate(
            directions = NavigationActions.factory.booking(bookingCriteria, navigateAfterLogin),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.versionCode) }
        )
    }

    /**
     * With all defaults, this calls destinationPickerFromStart with null credentials,
     * ActionIds.startDestination and no nav options. Passing popUpToNavigationStart = false
     * selects destinationPicker instead.
     */
    fun navigateToDestination(
        navOptions: NavOptions? = null,
        pnrCredentials: PNRCredentials? = null,
        destination: Int = ActionIds.startDestination,
        popUpToNavigationStart: Boolean = true
    ) {
        navigate(
            directions = if (popUpToNavigationStart) {
                NavigationActions.factory.destinationPickerFromStart(pnrCredentials, destination)
            } else {
                NavigationActions.factory.destinationPicker(pnrCredentials, destination)
            },
            navOptions = navOptions
        )
    }

    private fun openWebPage(
        url: String,
        titleId: TitleId = TitleId.DEFAULT,
        subtitle: String? = null,
        bullets: String? = null,
    ) {
        navigate(NavigationActions.factory.webPage(url, titleId, subtitle, bullets))
    }

    /**
     * The store URL is built with OkHttp. If webviewConfig.playStoreUrl does not parse as http or
     * https, toHttpUrlOrNull yields null and the chain does nothing. Otherwise an id query
     * parameter holding applicationId is added next to any existing parameters. An exception from
     * startActivity, such as no app able to view the URL, is logged instead of thrown.
     */
    private fun openAppInStore(applicationId: String) {
        webviewConfig.playStoreUrl
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("id", applicationId)
            ?.build()
            ?.toUri()
            ?.toString()
            ?.let { url ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    ErrorLog.e(e)
                }
            }
    }

    /**
     * Payment URLs go to the generic openUri extension even when they are http or https, so they
     * never open in a custom tab. Other http and https URIs open in a custom tab, and any other
     * scheme goes to the extension. The payment check is run on the raw string, not the parsed
     * Uri.
     */
    @Flagged
    fun openUri(uri: String) =
        Uri.parse(uri).let { parsedUri ->
            if (paymentUrlMatcher.isPaymentUrl(uri)) getContext().openUri(parsedUri)
            else if (parsedUri.isHttpOrHttps()) openCustomTab(parsedUri)
            else getContext().openUri(parsedUri)
        }

    private fun openCustomTab(uri: Uri) {
        // The builder passes through the launcher's createIntent, which returns the intent that
        // launchUrl opens against activity.
        CustomTabsIntent.Builder()
            .let { customTabsIntentFactory.createIntent(it) }
            .launchUrl(activity, uri)
    }

    private fun openInBrowser(uri: String) {
        // Unlike openUri, this never opens a custom tab, whatever the scheme.
        getContext().openUri(Uri.parse(uri))
    }

    fun openOperatingFlight(
        operatingNumber: String,
        operatingAirline: String,
        dateMillis: Long,
        departureAirportCityName: String,
        rootEntry: RotationsRootEntry,
    ) {
        // The factory takes the airline before the number, the reverse of this method's parameter
        // order.
        navigate(
            NavigationActions.factory.operatingFlight(
                operatingAirline, operatingNumber, dateMillis, departureAirportCityName, rootEntry,
            )
        )
    }

    private fun openBookingAfterLogin(
        navigateAfterLogin: Boolean,
        scrollToTop: Boolean,
        pnr: String?,
        navigateToMyBookings: Boolean,
        errorType: String?,
    ) {
        // Both branches push the same directions. With navigateToMyBookings set, the back stack is
        // first trimmed down to the destination with id versionCode, which is not removed.
        NavigationActions.factory.bookNow(navigateAfterLogin, scrollToTop, pnr, errorType)
            .let {
                if (navigateToMyBookings) {
                    navigate(
                        directions = it,
                        navOptions = navOptions { popUpTo(getMainAppIdInteractor.versionCode) }
                    )
                } else {
                    navigate(it)
                }
            }
    }

    fun openExternalLink(url: String) {
        // This has the same body as openExternalUrl: the URL goes straight to the context's
        // openUrl extension, with no payment or custom tab handling.
        getContext().openUrl(url)
    }

    private fun openCysaTix(flightNumber: String, rootEntry: CysaTixRootEntry) {
        navigate(NavigationActions.factory.cysaTix(flightNumber, rootEntry))
    }

    private fun openDestinationPage(destinationPageUrlType: DestinationPageUrlType) {
        navigate(NavigationActions.factory.destinationPage(destinationPageUrlType))
    }

    fun openWebBooking(webDradeMex: WebDradeMex) {
        // The confirmation type is always LH_HUB and the first two factory arguments are always
        // null; only the deeplink varies.
        navigate(
            NavigationActions.factory.webBookingConfirmation(null, null, PaymentConfirmationType.LH_HUB, webDradeMex)
        )
    }

    private fun openChatbot(entryData: ChatbotEntryData) {
        navigate(NavigationActions.factory.chatbot(entryData))
    }

    fun openConsentManagerStatement() {
        // The URL is read from webviewConfig.calendarConfig each time it is called, not at
        // construction.
        openWebPage(
            url = webviewConfig.calendarConfig.privacyStatementUrl,
            titleId = TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT
        )
    }

    /**
     * This reads from the same calendarConfig as openConsentManagerStatement, with its own title
     * id.
     */
    fun openCodeOfConduct() {
        openWebPage(
            url = webviewConfig.calendarConfig.codeOfConductUrl,
            titleId = TitleId.CODE_OF_CONDUCT
        )
    }

    private fun openSettings() {
        navigate(NavigationActions.factory.settings())
    }

    private fun openContactUs() {
        navigate(NavigationActions.factory.contactUs())
    }

    private fun openHomeScreen() {
        navigate(NavigationActions.factory.homeScreen())
    }

    fun openMenu() {
        navigate(NavigationActions.factory.menu())
    }

    private fun openLogin(isNeedNavigateAfterLogin: Boolean) {
        // The pop comes before navigate. It removes afterLoginDestination and everything above it,
        // so login is pushed where that destination stood. If afterLoginDestination is not on the
        // stack, popBackStack returns false and nothing is removed.
        val navigationAction = NavigationActions.factory.login()
            .also { if (isNeedNavigateAfterLogin) getNavController()?.popBackStack(ActionIds.afterLoginDestination, true) }
        navigate(navigationAction)
    }

    fun openSearch() {
        navigate(NavigationActions.factory.search())
    }

    private fun openSupportScreen() {
        navigate(NavigationActions.factory.support())
    }

    private fun openAbout() {
        navigate(NavigationActions.factory.about())
    }

    private fun openDashboard() {
        // Like openMyBookings, this trims the stack down to the versionCode destination before
        // pushing, so repeated calls do not stack dashboards.
        navigate(
            directions = NavigationActions.factory.dashboard(),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.versionCode) }
        )
    }

    private fun isCurrentDestination(point: Int) =
        getNavController()?.currentDestination?.id == point

    private fun openFlightDetails(boundId: String, flightId: String) {
        navigate(NavigationActions.factory.flightDetails(boundId, flightId))
    }

    fun openFlightWithEntry(boundId: String, wayOfEntry: FragmentWayOfEntry, flightId: String, decisionId: String) {
        // The entry extra is always -1 here; openCheckIn is the variant that passes a flight phase
        // code.
        navigate(
            NavigationActions.factory.flightWithEntry(
                boundId,
                flightId,
                MY_BOOKING_ENTRY_ACTION_UNKNOWN_EXTRA_VALUE,
                wayOfEntry,
                decisionId,
            )
        )
    }

    /**
     * first is the bound id and second is the flight id. By default the stack is trimmed to the
     * start destination, which is kept. Passing null navOptions skips that trim.
     */
    fun openCheckIn(
        boundAndFlightIds: Pair<String, String>,
        flightPhase: FlightPhase?,
        fragmentWayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        navOptions: NavOptions? = navOptions { popUpTo(ActionIds.startDestination) }
    ) {
        // A null flightPhase becomes -1. Otherwise the phase's code is sent as the entry value.
        navigate(
            directions = NavigationActions.factory.flightWithEntry(
                boundAndFlightIds.first, boundAndFlightIds.second, flightPhase?.code ?: MY_BOOKING_ENTRY_ACTION_UNKNOWN_EXTRA_VALUE, fragmentWayOfEntry
            ),
            navOptions = navOptions
        )
    }

    private fun openAirportChooser(airportChooserCriteria: AirportChooserCriteria) {
        navigate(NavigationActions.factory.airportChooser(airportChooserCriteria))
    }

    fun openScreen(screenTag: String) {
        // openScreenByTag calls the same factory with true as the second argument; this call uses
        // the factory's default for it.
        navigate(NavigationActions.factory.screen(screenTag))
    }

    private fun openScreenByTag(screenTag: String) {
        navigate(NavigationActions.factory.screen(screenTag, true))
    }

    fun openScreenFromMyBookings(tag: String) {
        // My Bookings is pushed first, with its stack trim, and the tagged screen goes on top, so
        // going back from that screen lands on My Bookings.
        openMyBookings()
        openScreen(tag)
    }

    fun openWebContent(url: String) {
        navigate(NavigationActions.factory.webContent(url))
    }

    fun openStartScreen() {
        navigate(NavigationActions.factory.startScreen())
    }

    fun openPrivacySettingsAfterUpdate() {
        navigate(NavigationActions.factory.privacySettings(PrivacySettingsShowReason.VERSION_UPDATE))
    }

    /**
     * This is shorthand with no fragment and no options, so the activity's controller is used.
     */
    private fun navigate(directions: NavDirections) = navigate(directions, null, null)

    fun openMyBookings(navigateAfterLogin: Boolean = false) {
        navigate(
            directions = NavigationActions.factory.myBookings(navigateAfterLogin),
            navOptions = navOptions { popUpTo(getMainAppIdInteractor.versionCode) }
        )
    }

    fun openAirportFlights(airportIata: String, boundId: String) {
        navigate(NavigationActions.factory.airportFlights(airportIata, boundId))
    }

    private fun openSolleDorServices(boundId: String) {
        navigate(NavigationActions.factory.solleDorServices(boundId))
    }

    private fun openFeedback(feedbackOptionalParameters: FeedbackOptionalParameters) {
        navigate(NavigationActions.factory.feedback(feedbackOptionalParameters))
    }

    private fun openExternalUrl(url: String) {
        getContext().openUrl(url)
    }

    private fun openIntentWithTitle(intent: Intent, title: String) {
        getContext().startChooserActivity(intent, title)
    }

    fun openUriIntent(uri: String) {
        // The intent is built from the parsed Uri and always shown through a chooser without a
        // title, unlike openIntentWithTitle.
        val intent = createIntent(Uri.parse(uri))
        getContext().startChooserActivity(intent)
    }

    private fun navigate(directions: NavDirections, fragment: BaseFragment? = null, navOptions: NavOptions? = null) {
        // A fragment's own controller is preferred; with a null fragment the activity's controller
        // is used. When neither yields a controller, the call is only logged and nothing happens.
        // An IllegalArgumentException from controller.navigate, for example when the action is not
        // reachable from the current destination, is not caught here.
        val navController = fragment?.let { it.findNavController() } ?: getNavController()
        Logger.log("navigate - navController: $navController for fragment $fragment")
        navController?.let { controller ->
            controller.navigate(directions, navOptions)
        }
    }

    override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        // The result is false when no controller exists; otherwise it is the controller's result,
        // which is false when destinationId is not on the back stack.
        getNavController()?.let { navController ->
            return navController.popBackStack(destinationId, inclusive)
        }
        return false
    }

    override fun navigateBack() {
        // This does nothing when no controller is found; otherwise it pops the top entry only.
        getNavController()?.popBackStack()
    }

    override fun navigateUp() {
        getNavController()?.navigateUp()
    }

    fun openPaymentConfirmation(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // Popping inclusively to paymentConfirmationFragment removes any shown confirmation and
        // everything above it before the new one is pushed, so a second confirmation replaces the
        // first.
        navigate(
            directions = NavigationActions.factory.paymentConfirmation(null, paymentConfirmationString, paymentConfirmationType),
            navOptions = NavOptions.Builder().setPopUpTo(BookingSearchIds.paymentConfirmationFragment, true).build()
        )
    }

    // Replaces the confirmation screen if it is already shown, otherwise opens it on top of the booking search
    fun showPaymentConfirmation(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // When the confirmation screen is already on top, the replacing variant is used; otherwise
        // booking search is built underneath first.
        if (isCurrentDestination(BookingSearchIds.paymentConfirmationFragment)) {
            openPaymentConfirmation(paymentConfirmationString, paymentConfirmationType)
            return
        }
        openPaymentConfirmationScreen(paymentConfirmationString, paymentConfirmationType)
    }

    fun openPaymentConfirmationScreen(paymentConfirmationString: String, paymentConfirmationType: PaymentConfirmationType) {
        // Booking search is opened first so that the payment initiation is navigated to on top of
        // it. No booking criteria are passed.
        openBookingSearch()
        // The initiatePayment directions are navigated with no options, from whatever destination
        // booking search left current.
        navigate(
            directions = bookingNavigationDirectionsFactory.initiatePayment(
                bookingCriteria = null,
                paymentConfirmationString = paymentConfirmationString,
                paymentConfirmationType = paymentConfirmationType,
            ),
        )
    }

    override fun hasBackStackEntries(): Boolean =
        getNavController()?.navigateUp() ?: false

    /**
     * findNavController throws IllegalArgumentException when the view with that id has no
     * NavController, for example before the nav host view exists. That is reported and null is
     * returned, so every caller quietly skips navigating.
     */
    private fun getNavController(): NavController? = try {
        (activity as FragmentActivity).findNavController(ActionIds.navHostFragment)
    } catch (e: IllegalArgumentException) {
        ErrorLog.report(e)
        null
    }

    private fun getContext() = activity

    private fun showConsentDialog() {
        // The consent dialog is shown through the activity's fragment manager, not the nav graph,
        // so it leaves the back stack unchanged.
        BrineNorDialog()
            .showDialog((activity as FragmentActivity).supportFragmentManager)
    }

    private fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // Links on webviewConfig.domain open inside the app's web page screen with the default
        // title. Other links go through openUri's payment and scheme checks.
        if (uri.matchesDomain(webviewConfig.domain)) {
            openWebPage(url = url, titleId = TitleId.DEFAULT)
            return
        }
        openUri(url)
    }

    private fun openCustomTabUrl(url: String) {
        // This always uses a custom tab, whatever the scheme, and skips openUri's payment check.
        openCustomTab(Uri.parse(url))
    }
}
