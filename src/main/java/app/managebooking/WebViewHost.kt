package app.managebooking

import app.webview.WebViewBridge
import app.webview.WebViewNavigator

/**
 * The manage-booking screen as its web view component ([WebViewScreenComponent]) sees it: the web
 * view's bindings and view model, the booking pages' messages ([ManageBookingCallbacks]) and the
 * page, session, profile and loading callbacks of the screen.
 */
interface WebViewHost : WebViewNavigator, ManageBookingCallbacks {
    val webViewClientComponent: WebViewBridge

    fun onError(message: String)

    fun onBackPressed()

    fun onSessionUpdated()

    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?)

    fun showLoadingOverlay()

    fun hideLoadingOverlay()

    fun setProfileAuthenticated(isProfileAuthenticated: Boolean)

    fun showLoggedIn()

    fun onBookingLoaded()

    fun onRefresh()

    fun onPageStarted(url: String)

    fun onPageFinished(url: String)
}
