/*
 * Drives the web booking screen. On back or close it either steps back in the web view or leaves
 * the flow. It opens native screens for legal and condition links, and loads a pending payment
 * confirmation, criteria or deeplink. It also feeds RefX session parameters from availability
 * pages and JSON messages. The empty flag from onEmptyStateChanged and the booking view's current
 * URL together pick the close path, and attachUiComponent hands the same component to the close,
 * RefX and authorization controllers so their host calls reach this screen.
 */
package app.booking.flow

import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import payment.PaymentConfirmationRequestFactory
import app.extensions.matchesNonNull
import app.flight.status.BookingPage
import app.bookingresult.BookingResultPresenter
import app.resource.ViewIds
import app.tracking5.TrackingManager
import auth2.OAuthRedirectHandler
import android.net.Uri
import booking.search.ui.SearchCriteriaStore
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import bookingconfig.BookingConfig
import logging.Logger
import refx.RefXSessionController
import util.isNotNull

class WebBookingPresenter(
    firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    trackingManager: TrackingManager,
    private val bookingConfig: BookingConfig,
    private val closeFlowUiController: CloseFlowController,
    private val refXFeedbackParametersUiController: RefXSessionController<BookingResultPresenter>,
    private val refXPaymentConfirmationRequestFactory: PaymentConfirmationRequestFactory,
    private val bookingPreferences: SearchCriteriaStore,
    private val oneIdAuthorizationUrlUiController: OAuthRedirectHandler
) : BookingPresenterBase(firebaseInAppMessagesSuspendConfigurator, trackingManager, bookingConfig) {

    /**
     * These patterns are checked against the URI path through matchesNonNull; the leading .*
     * admits any prefix before the listed segment.
     */
    private val searchUrlPattern = Regex(".*/groupapp-search")
    private val termsUrlPattern = Regex(".*/terms-of-service-group|.*conditions-of-carriage-lhg|.*conditions-of-carriage|.*terms-and-conditions-conditions-of-carriage")
    private val passengerRightsPattern = Regex(".*/passenger-rights|.*liability")
    private val seatReservationPattern = Regex(".*/advance-seat-reservations-terms-and-conditions|.*asr-conditions|.*faq-sitzplatzreservierung|.*seat-reservation")
    private val baggagePattern = Regex(".*/baggage-conditions.*")
    private val upgradePattern = Regex(".*/upgrade-info|.*/upgrade-conditions|.*/tos-fixed-price-upgrade|.*/upgrades")
    private val backToPortalPattern = Regex(".*/back-to-portal")
    private val privacyPattern = Regex(".*data-protection|.*privacy-statement|.*data-protection-information|.*data-protection-and-privacy-notice")
    /**
     * Used with Regex.matches, so the whole URL must fit; with .* on both sides any URL containing
     * /availability qualifies, for example one ending in /availability?date=1.
     */
    private val availabilityPattern = Regex(".*/availability.*")
    /**
     * Starts as true, so until onEmptyStateChanged reports false a close leaves without asking.
     */
    private var empty = true

    /**
     * Flags the stored search criteria for reset; onScreenChanged calls this when the confirmation
     * page appears.
     */
    private fun markCloseFlowSeen() {
        bookingPreferences.setShouldResetCriteria(true)
    }

    /**
     * The flow closes without asking on an availability URL, an empty URL, a booking search URL or
     * while the view is empty. For example, with empty false and a URL that passes none of these
     * checks, closeFlow(false) goes to the host's onActionTriggered.
     */
    private fun handleCloseForUrl(currentUrl: String) {
        val closeFlowWithoutAsking = availabilityPattern.matches(currentUrl)
                || currentUrl.isEmpty()
                || isBookingUrl(currentUrl)
                || empty
        Logger.info("For the page $currentUrl close flow without asking : $closeFlowWithoutAsking")
        closeFlowUiController.closeFlow(closeFlowWithoutAsking)
    }

    private fun isConfigUrl(url: String): Boolean {
        return bookingConfig.config().matches(url)
    }

    /**
     * Back behaves like close without the tracking call, since both end in onCurrentUrl with the
     * view's current URL.
     */
    override fun onBackPressed() {
        Logger.info("onBackPressed")
        reloadCurrentUrl()
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        this.empty = isEmpty
    }

    /**
     * A running PNR flow is continued and the given credentials are left unused; they are
     * submitted only when no PNR flow is active.
     */
    override fun onPnrCredentials(pnrCredentials: PNRCredentials) {
        if (bookingView.isPnrFlow()) {
            bookingView.continuePnrFlow()
        } else {
            bookingView.submitPnrCredentials(pnrCredentials)
        }
    }

    override fun onCurrentUrl(currentUrl: String) {
        if (isHandledUrl(currentUrl)) {
            bookingView.goBack(ViewIds.BACK_NAVIGATION)
        } else {
            handleCloseForUrl(currentUrl)
        }
    }

    override fun onCloseUrl(currentUrl: String) {
        super.onCloseUrl(currentUrl)
        Logger.info("onClosePressed")
        onCurrentUrl(currentUrl)
    }

    /**
     * The checks run in order: a PNR flow is resumed, otherwise a loaded page is reloaded, and
     * only a view with no loaded page loads the start page.
     */
    override fun onResume() {
        with(bookingView) {
            when {
                isPnrFlow() -> resumePnrFlow()
                hasLoadedPage() -> reload()
                else -> loadStartPage()
            }
        }
    }

    /**
     * The first match wins, so a path that fits both search and terms takes the back path. Every
     * native branch returns true, and an unmatched URI is left to the authorization handler, whose
     * result is returned. uri.path may be null, which is why the matchers take String?.
     */
    override fun shouldOverrideUri(uri: Uri): Boolean {
        return when {
            matchesSearch(uri.path) || matchesBackToPortal(uri.path) -> handleBackNavigation()
            matchesTerms(uri.path) -> openTerms()
            matchesPrivacy(uri.path) -> openPrivacy()
            matchesUpgrade(uri.path) -> openUpgrade()
            matchesBaggage(uri.path) -> openBaggage()
            matchesSeatReservation(uri.path) -> openSeatReservation()
            matchesPassengerRights(uri.path) -> openPassengerRights()
            else -> oneIdAuthorizationUrlUiController.handleAuthorizeUri(uri)
        }
    }

    /**
     * The order is payment confirmation, then criteria, then deeplink, so criteria win here while
     * the base class prefers a deeplink; with none set nothing happens.
     */
    override fun applyPendingBooking() {
        when {
            component.host.paymentConfirmationStringArg.isNotNull() -> {
                // The let checks for null again so the string can be passed on as non-null.
                component.host.paymentConfirmationStringArg?.let { confirmationString ->
                    postPaymentConfirmation(confirmationString, component.host.paymentConfirmationTypeArg)
                }
            }
            component.host.bookingCriteriaArg.isNotNull() -> applyCriteria(component.host.bookingCriteriaArg)
            component.host.webDradeMexArg.isNotNull() -> applyDeepLink(component.host.webDradeMexArg)
        }
    }

    /**
     * The factory builds the request from the confirmation string and its optional type, and the
     * host loads it.
     */
    private fun postPaymentConfirmation(
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType?
    ) {
        val request = refXPaymentConfirmationRequestFactory.create(
            paymentConfirmationString,
            paymentConfirmationType
        )
        component.host.onRequest(request)
    }

    /**
     * Only URLs that match the config pattern and differ from the current one are loaded, so
     * navigating to the page already shown does not load it again.
     */
    override fun onNavigateUrl(url: String) {
        if (isConfigUrl(url) && url != bookingView.currentUrl) {
            bookingView.loadUrl(url)
        }
    }

    /**
     * A page is found by its enum name or by its toString, so either spelling works; an unknown
     * name gives null and nothing happens.
     */
    override fun onScreenChanged(screenName: String) {
        val bookingPage = BookingPage.values().firstOrNull {
            it.name == screenName || it.toString() == screenName
        }
        when (bookingPage) {
            BookingPage.CONFIRMATION_PAGE -> markCloseFlowSeen()
            else -> Unit
        }
    }

    override fun onPageFinished(url: String) {
        Logger.info("On page finished: $url")
        when {
            // Finishing an availability page notifies the RefX component; other pages are only
            // logged.
            availabilityPattern.matches(url) -> refXFeedbackParametersUiController.notifyComponent()
        }
    }

    override fun onPageStarted(url: String) {
        Logger.info("On page started: $url")
        when {
            // Starting an availability page resets the RefX parameters to their defaults before
            // the page finishes.
            availabilityPattern.matches(url) -> refXFeedbackParametersUiController.setDefaultParameters()
        }
    }

    override fun onJsonMessage(json: String?) {
        // Null messages are ignored.
        json?.let(refXFeedbackParametersUiController::setParametersFromJson)
    }

    private fun matchesTerms(path: String?) = termsUrlPattern.matchesNonNull(path)

    private fun matchesSearch(path: String?) = searchUrlPattern.matchesNonNull(path)

    private fun matchesPrivacy(path: String?) = privacyPattern.matchesNonNull(path)

    private fun matchesBackToPortal(path: String?) = backToPortalPattern.matchesNonNull(path)

    private fun matchesUpgrade(path: String?) = upgradePattern.matchesNonNull(path)

    private fun matchesSeatReservation(path: String?) = seatReservationPattern.matchesNonNull(path)

    private fun matchesBaggage(path: String?) = baggagePattern.matchesNonNull(path)

    private fun matchesPassengerRights(path: String?) = passengerRightsPattern.matchesNonNull(path)

    /**
     * Search and back-to-portal links both end the web flow through a host refresh and report the
     * URI as consumed.
     */
    private fun handleBackNavigation(): Boolean {
        Logger.info("Navigate back")
        component.host.onRefresh()
        return true
    }

    private fun openTerms(): Boolean {
        component.host.showTermsOfService()
        return true
    }

    private fun openPrivacy(): Boolean {
        component.host.showPrivacyStatement()
        return true
    }

    private fun openUpgrade(): Boolean {
        component.host.showUpgradeConditions()
        return true
    }

    private fun openBaggage(): Boolean {
        component.host.showBaggageConditions()
        return true
    }

    private fun openSeatReservation(): Boolean {
        component.host.showSeatReservationConditions()
        return true
    }

    private fun openPassengerRights(): Boolean {
        component.host.showPassengerRights()
        return true
    }

    /**
     * This widens the base rule: a booking URL is also handled while the view reports it is in the
     * booking flow, even with no back history.
     */
    override fun isHandledUrl(url: String): Boolean {
        return super.isHandledUrl(url)
            || isBookingUrl(url) && bookingView.isInBookingFlow()
    }

    override fun attachUiComponent(uiComponent: BookingResultPresenter) {
        // super runs first so this presenter holds the component before the helper controllers
        // receive the same one.
        super.attachUiComponent(uiComponent)
        closeFlowUiController.attachUiComponent(uiComponent)
        refXFeedbackParametersUiController.attachUiComponent(uiComponent)
        oneIdAuthorizationUrlUiController.attachUiComponent(uiComponent)
    }
}
