/*
 * Decides what the host does for URL load states and for URIs the web view navigates to. Special
 * URIs are checked in a fixed order: cockpit deep link, logout path, then an exact config path.
 * Each match calls a host callback and reports the URI as consumed; every other URI goes to the
 * OAuth redirect handler. The toolbar component must be attached first, since every branch reaches
 * the host through it.
 */
package app.oneid.webview

import android.net.Uri
import app.staticpages.LoyaltyUrls
import app.staticpages.UrlPaths
import app.ui.base.ComponentHolder
import auth2.OAuthRedirectHandler

class WebViewUrlPresenter(
    private val oneIdAuthorizationUrlUiController: OAuthRedirectHandler
) : ComponentHolder<WebViewToolbarComponent>() {

    private val cockpitPattern = Regex(".*/deeplink/cockpit.*")

    /**
     * Returns true regardless of onBasePath's result, marking the URI as consumed.
     */
    private fun basePathReached() : Boolean{
        component.host.onBasePath()
        return true
    }

    private fun ixviLiaReached() : Boolean{
        component.host.onIxviLiaUrl()
        return true
    }

    private fun cockpitReached() : Boolean{
        component.host.onCockpitDeeplink()
        return true
    }

    override fun attachUiComponent(uiComponent: WebViewToolbarComponent) {
        super.attachUiComponent(uiComponent)
        oneIdAuthorizationUrlUiController.attachUiComponent(uiComponent)
    }

    /**
     * The result is Any because the Empty branch returns onBasePath's Boolean while the others
     * return Unit.
     */
    fun handleUrlState(event: UrlLoadState): Any {
        val host = component.host
        return when (event) {
            is UrlLoadState.UrlSuccess -> component.host.loadRequest(event.request)
            is UrlLoadState.UrlFailure -> host.onError(event.error)
            is UrlLoadState.Loading -> host.showLoading()
            is UrlLoadState.Empty -> host.onBasePath()
        }
    }

    /**
     * Order decides overlaps: a URI matching both the cockpit pattern and the logout path goes to
     * cockpitReached, and the config path must match exactly, not as a substring.
     */
    fun handleUri(uri: Uri): Boolean {
        return when {
            cockpitPattern.matches(uri.toString()) -> cockpitReached()
            uri.toString().contains(LoyaltyUrls.logoutPath) -> ixviLiaReached()
            uri.toString() == UrlPaths.configPath -> basePathReached()
            else -> oneIdAuthorizationUrlUiController.handleAuthorizeUri(uri)
        }
    }
}
