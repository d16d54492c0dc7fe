/*
 * Recognizes OAuth authorize redirect URIs and sends the attached host to the logged-in state.
 * This only happens while the auth state stream reports a profile. The Boolean result tells the
 * caller whether the URI was consumed.
 */
package auth2

import android.net.Uri
import auth.AuthStateStream
import app.ui.component.PluginHost
import app.ui.base.ComponentHolder

class OAuthRedirectHandler(
    private val authStateProvider: AuthStateStream,
) : ComponentHolder<PluginHost<out AuthNavigator>>() {

    companion object

    private fun isAuthorizeUri(uri: Uri): Boolean {

        // A URI without a path can never match, so it is reported as not handled.
        val path = uri.path ?: return false

        return path.endsWith("oauth2/authorize") && authStateProvider.isProfile()
    }

    private fun navigateToAuthorized(): Boolean {
        component.host.showLoggedIn()
        return true
    }

    fun handleAuthorizeUri(uri: Uri): Boolean {
        return if (isAuthorizeUri(uri)) {
            navigateToAuthorized()
        } else {
            false
        }
    }
}
