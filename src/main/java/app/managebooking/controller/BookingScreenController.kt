package app.managebooking.controller

import android.net.Uri
import app.managebooking.BookingScreenHost
import app.managebooking.BookingScreenPresenter
import androidx.lifecycle.lifecycleScope
import app.navigation7.AppNavigator
import app.pnr.PnrExistsInteractor
import app.webviewconfig.HttpRequest
import auth.AuthStateStream
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingEvent
import kotlinx.coroutines.launch
import logging.Logger

/**
 * What the manage-booking screen does for its presenter: loads the manage page the view model's
 * booking lookup gives (or shows its error), goes back in the pages or leaves the screen, and looks
 * the booking up again on a refresh. Leaving a booking the app does not hold (one its link opened)
 * offers to add it, as check-in's cancel does: to the signed-in profile, or with its credentials.
 */
class BookingScreenController(
    private val navigator: AppNavigator,
    private val pnrExistsInteractor: PnrExistsInteractor,
    private val authStateProvider: AuthStateStream,
) {

    private lateinit var presenter: BookingScreenPresenter

    private val host: BookingScreenHost
        get() = presenter.host

    fun attach(presenter: BookingScreenPresenter) {
        this.presenter = presenter
    }

    fun showBooking(event: ManageBookingEvent) = when (event) {
        is ManageBookingEvent.UrlSuccess -> host.loadRequest(event.request)
        is ManageBookingEvent.UrlFailure -> host.onError(event.error)
        ManageBookingEvent.ReloadWebView -> host.webViewClientComponent.reload()
    }

    fun closeScreen() {
        host.lifecycleOwner.lifecycleScope.launch {
            if (pnrExistsInteractor.checkPnrExists(host.pnr.orEmpty())) navigator.navigateBack()
            else host.setProfileAuthenticated(authStateProvider.isProfile())
        }
    }

    /** Back: the previous page of the web view, the screen closes on the first one. */
    fun onResume() = with(host.webViewClientComponent) { if (canGoBack()) goBack() else closeScreen() }

    /** The pages' flow has finished: the trips are synced again and the screen closes. */
    fun onPause() {
        host.navigationState.refreshManageBookings()
        closeScreen()
    }

    fun onStop() = Unit

    /** The web view loads every address itself. */
    fun handleDeepLink(uri: Uri): Boolean = false

    fun onDestroy() = Unit

    fun trackScreen(screenName: String) = Logger.log("Manage booking page: $screenName")

    /** A page has finished loading. */
    fun openUrl(url: String) = Logger.log("Manage booking page loaded: $url")

    /** A page has started loading. */
    fun openExternal(url: String) = Unit

    fun loadUrl(url: String?, headers: Map<String, String>?) {
        url?.let { host.loadRequest(if (headers == null) HttpRequest.Get(it) else HttpRequest.Get(it, headers)) }
    }

    /** The page's session parameters (the session script's result). */
    fun postMessage(json: String?) = Logger.log("Manage booking session parameters: $json")

    fun refresh() = host.navigationState.retrieveBooking(host.pnr.orEmpty())
}
