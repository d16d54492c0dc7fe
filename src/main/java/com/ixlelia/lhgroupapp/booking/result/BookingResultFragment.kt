/*
 * Hosts the booking-result web page and serves as the callback target for the presenter
 * (uiComponent) and the web view client component. Nearly every override forwards to one of these
 * two components, to the navigator, or to the view model. Links to conditions and legal pages open
 * as titled web pages through openTitledUrl, using URLs from webviewConfig.bookingUrls. Navigation
 * arguments reach the base class through the *Arg properties. Both components must be wired in
 * onViewCreatedResult before the base setup runs.
 */
package com.ixlelia.lhgroupapp.booking.result

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.bookingresult.BookingResultContract
import app.bookingresult.BookingResultFragmentArgs
import app.bookingresult.BookingResultHost
import app.bookingresult.BookingResultPresenter
import app.bookingresult.BookingResultWebViewClientUiComponent
import app.bookingscreen.BookingResultErrorDialog
import app.bookingresult.viewmodel.BookingResultViewModel
import app.config2.GeneralConfig
import app.destination2.NavigationEvent
import webview.css.CssInjector
import app.ui.viewBinding
import app.staticpages.StaticPagesBase
import app.ui.bridge.JsBridge
import webview.R
import app.webview.WebViewBridge
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding

class BookingResultFragment :
    BaseBookingResultFragment(),
    BookingResultContract,
    BookingResultHost {

    /**
     * These lateinit fields must be assigned before onViewCreatedResult; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageTitleProvider: GeneralConfig
    /**
     * Receives most page, URL and lifecycle callbacks.
     */
    lateinit var uiComponent: BookingResultPresenter
    /**
     * The same instance is exposed as bookingPresenter, so calls through either name reach one
     * object.
     */
    lateinit var bookingResultWebViewClientUiComponent: BookingResultWebViewClientUiComponent
    lateinit var javaScriptInjections: CssInjector
    lateinit var webviewConfig: StaticPagesBase

    /**
     * Passes bookingPresenter.onDestroy as the second argument to viewBinding, tying that cleanup
     * to the binding helper.
     */
    override val binding by viewBinding(FragmentSubpageBinding::bind, { bookingPresenter.onDestroy() })
    override val layoutId = R.layout.fragment_subpage
    override val bookingPresenter: WebViewBridge
        get() = bookingResultWebViewClientUiComponent
    /**
     * Returns the nested web view component binding from the fragment layout; errorOverlay is read
     * from it.
     */
    override val webViewConfig: ComponentWebViewBinding
        get() = binding.componentWebView
    override val errorOverlay: OverlayInfoLayout
        get() = webViewConfig.componentOverlayError
    /**
     * Read lazily; the *Arg getters near the end forward to it on each access.
     */
    private val navArgs: BookingResultFragmentArgs by navArgs()
    /**
     * viewModels() scopes the view model to this fragment.
     */
    override val viewModel: BookingResultViewModel by viewModels()

    /**
     * Opens the page as a separate titled web page instead of loading it in this fragment's web
     * view.
     */
    private fun openTitledUrl(titleId: TitleId, url: String) {
        navigator.navigate(NavigationEvent.TitledWebPage(url, titleId))
    }

    override fun onViewCreatedResult(savedInstanceState: Bundle?) {
        // The host, the attached client and the URL handler are all in place before super runs the
        // base setup.
        uiComponent.setHost(this)
        bookingResultWebViewClientUiComponent.attach(this)
        // The presenter's shouldOverrideUrl decides which URLs the web view leaves to the app.
        bookingPresenter.setUrlHandler(uiComponent::shouldOverrideUrl)
        super.onViewCreatedResult(savedInstanceState)
    }

    override fun onStartLoad() {
        uiComponent.onStartLoad()
    }

    override fun onPageResumed() {
        // Resuming and reloading (onPageReload) both lead to the same presenter retry.
        uiComponent.onRetry()
    }

    override fun showPrivacyStatement() {
        openTitledUrl(TitleId.BOOK_FLIGHT, webviewConfig.bookingUrls.privacyStatementUrl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The base class saves its state first; the client then adds its own state to the same
        // bundle.
        bookingResultWebViewClientUiComponent.onSaveInstanceState(outState)
    }

    override fun onBasketEmptyChanged(isEmpty: Boolean) {
        uiComponent.onBasketEmptyChanged(isEmpty)
    }

    override fun onError(message: String) {
        // Errors go to the client component, not the presenter.
        bookingResultWebViewClientUiComponent.onError(message)
    }

    override fun onUrlLoaded(url: String) {
        uiComponent.onOpenUrl(url)
    }

    override fun onUrlOpened(url: String) {
        uiComponent.onExternalLink(url)
    }

    /**
     * Registers the bridge on the web view under interfaceName. removeJavascriptInterface removes it
     * by that same name.
     */
    override fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) {
        bookingPresenter.addJavascriptInterface2(webMessageBridge, interfaceName)
    }

    override fun onPnrCredentials(pnrCredentials: PNRCredentials) {
        // Only hands the credentials to the presenter. Direct navigation to booking details is the
        // separate onBookingConfirmed(pnrCredentials, destination).
        uiComponent.onBookingConfirmed(pnrCredentials)
    }

    override fun showUpgradeConditions() {
        openTitledUrl(TitleId.BOOK_FLIGHT, webviewConfig.bookingUrls.upgradeConditionsUrl)
    }

    override fun onBackToHome() {
        uiComponent.handleBack()
    }

    override fun onScreenChanged(screenName: String) {
        uiComponent.onScreenChanged(screenName)
    }

    override fun onUrlShared(url: String) {
        uiComponent.onNavigate(url)
    }

    override fun onReady() {
        bookingResultWebViewClientUiComponent.onReady()
    }

    override fun onSessionUpdated() {
        // Runs the session-parameters script in the page and passes the returned string to
        // uiComponent.onJsonMessage.
        bookingPresenter.evaluateJavascript(
            javaScriptInjections.sessionParametersScript(),
            uiComponent::onJsonMessage,
        )
    }

    override fun onActionTriggered() {
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        BookingResultErrorDialog().showDialog(childFragmentManager)
    }

    override fun showBaggageConditions() {
        openTitledUrl(TitleId.BOOK_FLIGHT, webviewConfig.bookingUrls.baggageConditionsUrl)
    }

    override fun onBookingConfirmed(pnrCredentials: PNRCredentials?, destination: Int) {
        // The credentials may be null and are passed through unchanged.
        navigator.navigate(NavigationEvent.BookingDetails(destination, pnrCredentials, true))
    }

    override val webDradeMexArg: WebDradeMex?
        get() = navArgs.webDradeMex
    override val bookingCriteriaArg: BookingCriteria?
        get() = navArgs.bookingCriteria
    override val paymentConfirmationStringArg: String?
        get() = navArgs.paymentConfirmationString
    /**
     * Unlike the other args, this one is non-null.
     */
    override val paymentConfirmationTypeArg: PaymentConfirmationType
        get() = navArgs.paymentConfirmationType
    override fun showLoggedIn() {
        viewModel.showLoggedIn()
    }

    override fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?) {
        // A null url or headers value is passed to the presenter unchanged.
        uiComponent.onLoadUrl(url, headers)
    }

    override fun onOpenExternalUrl(url: String) {
        // Opens the URL without a title, unlike openTitledUrl.
        navigator.navigate(NavigationEvent.OpenUrl(url))
    }

    override fun showTermsOfService() {
        // The only conditions page that uses a title other than BOOK_FLIGHT.
        openTitledUrl(TitleId.MORE_LEGAL_TERMS_AND_CONDITIONS, webviewConfig.bookingUrls.termsAndConditionsUrl)
    }

    override fun showSeatReservationConditions() {
        openTitledUrl(TitleId.BOOK_FLIGHT, webviewConfig.bookingUrls.seatReservationConditionsUrl)
    }

    override fun showPassengerRights() {
        openTitledUrl(TitleId.BOOK_FLIGHT, webviewConfig.bookingUrls.passengerRightsUrl)
    }

    override fun onRefresh() {
        // A refresh request is handled by leaving this screen, not by reloading the page.
        navigator.navigateBack()
    }

    override fun onDestroyView() {
        // The presenter is destroyed before the base class tears down the view.
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    override fun onPageReload() {
        uiComponent.onRetry()
    }

    override fun onDestroyed() {
        // Navigates straight to the home screen, while onBackToHome leaves that choice to
        // uiComponent.handleBack.
        navigator.navigate(NavigationEvent.Home)
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        // Removes a bridge that addWebMessageBridge registered under the same name.
        bookingPresenter.removeJavascriptInterface2(interfaceName)
    }
}
