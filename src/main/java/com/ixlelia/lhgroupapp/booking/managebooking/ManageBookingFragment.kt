/*
 * Hosts the manage-booking web view screen and acts as host for both the injected presenter and
 * the web view component, relaying calls between them. Navigation arguments supply the booking
 * reference, names, payment type and start URL, and also seed the view model through its Hilt
 * creation callback. setUpViews wires both components to this fragment before the base setup runs.
 * From then on, web view callbacks such as page changes, session updates and errors go to the
 * presenter, and presenter callbacks drive the web view, view model refreshes and navigation.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.R
import app.webview.WebViewBridge
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.destination2.NavigationEvent
import app.destination2.ScreenDestination
import app.destination2.ServiceDestination
import webview.css.CssInjector
import javax.inject.Inject
import app.managebooking.BookingScreenHost
import app.managebooking.BookingScreenPresenter
import app.managebooking.ManageBookingFragmentArgs
import app.managebooking.WebViewHost
import app.managebooking.WebViewScreenComponent
import tracking.TrackingManager
import app.ui.viewBinding

@AndroidEntryPoint
internal class ManageBookingFragment :
    BaseManageBookingFragment(),
    BookingScreenHost,
    WebViewHost {

    /**
     * Navigation arguments for this screen: every credential, payment and URL getter below reads
     * from it, and the view model factory receives it too.
     */
    private val sessionViewModel by navArgs<ManageBookingFragmentArgs>()

    /**
     * The creation callback makes the factory's create receive the navigation arguments; the base
     * class sees this instance as navigationState.
     */
    private val viewModel:
        ManageBookingViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ManageBookingViewModel.Factory> { viewModelFactory ->
                viewModelFactory.create(sessionViewModel)
            }
        },
    )

    @Inject
    lateinit var uiComponent: BookingScreenPresenter

    @Inject
    lateinit var manageBookingWebViewClientUiComponent: WebViewScreenComponent

    @Inject
    lateinit var javaScriptInjections: CssInjector

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * The lambda passed with the binding calls reload on the web view component; when it runs is
     * decided by the viewBinding helper.
     */
    private val binding by viewBinding(FragmentSubpageBinding::bind) {
        manageBookingWebViewClientUiComponent.reload()
    }

    override val layoutId = R.layout.fragment_subpage

    override val lastName: String?
        get() = sessionViewModel.lastName
    override val pnr: String?
        get() = sessionViewModel.pnr
    override val firstName: String?
        get() = sessionViewModel.firstName
    override val paymentType: PaymentConfirmationType
        get() = sessionViewModel.paymentConfirmationType
    override val navigationState: ManageBookingViewModel
        get() = viewModel
    override val initialUrl: String?
        get() = sessionViewModel.url
    override val errorOverlay: OverlayInfoLayout
        get() = webViewConfig.componentOverlayError
    override val webViewClientComponent: WebViewBridge
        get() = manageBookingWebViewClientUiComponent
    override val webViewConfig: ComponentWebViewBinding
        get() = binding.componentWebView
    override val toolbarBinding: FragmentSubpageBinding
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking fires only when the screen was opened through an app link; other ways of entry
        // record nothing here.
        if (sessionViewModel.wayOfEntry == FragmentWayOfEntry.APP_LINK) {
            trackingManager.trackManageMyBookingLink()
        }
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // Both components point back at this fragment before super.setUpViews runs, and URLs the
        // web view component hands over go to the presenter's deep-link handler.
        uiComponent.setHost(this)
        manageBookingWebViewClientUiComponent.attach(this)
        manageBookingWebViewClientUiComponent.setUrlHandler(uiComponent::handleDeepLink)

        super.setUpViews(savedInstanceState)
    }

    /**
     * uiComponent is lateinit, so the guard avoids an UninitializedPropertyAccessException if
     * injection never happened.
     */
    override fun onDestroy() {
        if (::uiComponent.isInitialized) {
            uiComponent.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPageChanged(screenName: String) {
        uiComponent.trackScreen(screenName)
    }

    override fun onError(message: String) {
        manageBookingWebViewClientUiComponent.showErrorMessage(message)
    }

    /**
     * A back press is forwarded as the presenter's onResume, while onFinish below maps to onPause.
     */
    override fun onBackPressed() {
        uiComponent.onResume()
    }

    override fun onSessionUpdated() {
        // After a session update the session parameters script is injected, with the presenter's
        // postMessage passed along as the second argument.
        manageBookingWebViewClientUiComponent.injectJavaScript(
            javaScriptInjections.sessionParametersScript(),
            uiComponent::postMessage,
        )
    }

    override fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?) {
        uiComponent.loadUrl(url, headers)
    }

    override fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) {
        manageBookingWebViewClientUiComponent.addWebMessageBridge(webMessageBridge, interfaceName)
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        manageBookingWebViewClientUiComponent.removeJavascriptInterface(interfaceName)
    }

    /**
     * Refreshes the booking list in the view model, empties the web view and navigates up; no
     * overlay is shown by this code.
     */
    override fun showLoadingOverlay() {
        navigationState.refreshManageBookings()
        manageBookingWebViewClientUiComponent.clearWebView()
        navigator.navigateUp()
    }

    override fun hideLoadingOverlay() {
        // The block handed to the component asks the presenter to close the screen.
        manageBookingWebViewClientUiComponent.hideLoadingOverlay {
            uiComponent.onRequestScreenClose()
        }
    }

    override fun setProfileAuthenticated(isProfileAuthenticated: Boolean) {
        // The web view is cleared and this screen popped before the next destination is pushed.
        manageBookingWebViewClientUiComponent.clearWebView()
        navigator.navigateUp()
        // Null values become empty strings, and a last name of exactly "Default" also becomes
        // empty. For example, pnr null, lastName "Default" and firstName "X" give ("", "", "X"),
        // while "default" in lower case passes through unchanged.
        val credentials = PNRCredentials(
            sessionViewModel.pnr.orEmpty(),
            // "Default" counts as no last name
            sessionViewModel.lastName?.takeIf { it != "Default" }.orEmpty(),
            sessionViewModel.firstName.orEmpty(),
        )
        // An authenticated profile leads to the add-booking-to-profile screen; otherwise the same
        // credentials go to the manage-booking credentials service destination.
        val screenDestination: NavigationEvent = if (isProfileAuthenticated) {
            ScreenDestination.AddBookingToProfileScreen(credentials)
        } else {
            ServiceDestination.ManageBookingCredentials(credentials)
        }
        navigator.navigate(screenDestination)
    }

    override fun openExternalLink(url: String) {
        navigator.navigate(NavigationEvent.ExternalLink(url))
    }

    /**
     * Only the view model's profile refresh runs here; the web view is left untouched.
     */
    override fun showLoggedIn() {
        navigationState.refreshProfileAndNotify()
    }

    override fun onBookingLoaded() {
        manageBookingWebViewClientUiComponent.resume()
    }

    override fun onRefresh() {
        uiComponent.refresh()
    }

    override fun onFinish() {
        uiComponent.onPause()
    }

    /**
     * With an expression body, this override returns whatever openExternal returns for the started
     * page's url, and onPageFinished likewise returns openUrl's result.
     */
    override fun onPageStarted(url: String) = uiComponent.openExternal(url)

    override fun onPageFinished(url: String) = uiComponent.openUrl(url)
}
