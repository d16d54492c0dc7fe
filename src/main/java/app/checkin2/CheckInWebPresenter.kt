/*
 * Turns web component callbacks into calls on the host and the view model. On attachment it
 * suspends in-app messages for CheckIn. It loads URLs through the host, passes URIs to the OAuth
 * redirect handler, and stores session ids and error messages on the host's CheckInViewModel.
 */
package app.checkin2

import android.net.Uri
import app.ui.base.ComponentHolder
import auth2.OAuthRedirectHandler
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import util.lazyComponent

class CheckInWebPresenter(
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val oneIdAuthorizationUrlUiController: OAuthRedirectHandler
) : ComponentHolder<CheckInWebComponent>() {
    /**
     * Both values are resolved through component.host, so they work only after a component that
     * has a host is attached.
     */
    private val host by lazyComponent { component.host }
    private val checkInController by lazyComponent { host.navigationState }

    override fun attachUiComponent(uiComponent: CheckInWebComponent) {
        super.attachUiComponent(uiComponent)
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.CheckIn)
    }

    /**
     * This always returns false, and the url is not inspected.
     */
    fun shouldOverrideUrl(url: String?): Boolean {
        return false
    }

    fun openUrl(url: String) {
        host.loadUrl(url)
    }

    /**
     * The URI is handed to the redirect handler, and the method returns false whatever the handler
     * does.
     */
    fun handleUri(url: Uri): Boolean {
        oneIdAuthorizationUrlUiController.handleAuthorizeUri(url)
        return false
    }

    fun cancelProcess() {
        host.onCancel()
    }

    fun onProfileAuthenticated(isProfileAuthenticated: Boolean) {
        host.setProfileAuthenticated(isProfileAuthenticated)
    }

    fun onPageFinished(url: String) {
        host.onPageLoaded()
    }

    fun onPageStarted(url: String) {
    }

    fun onSessionIdReceived(sessionId: String) {
        checkInController.storeSessionId(sessionId)
    }

    /**
     * Every script message is passed to the view model's error-message handling.
     */
    fun onMessage(message: String) {
        checkInController.handleErrorMessage(message)
    }
}
