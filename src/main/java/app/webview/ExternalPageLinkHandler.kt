package app.webview

import app.destination2.NavigationEvent
import app.navigation7.AppNavigator

/**
 * Handles external links by navigating to an external destination.
 *
 * @see AppNavigator
 */
class ExternalPageLinkHandler(
    private val globalNavigator: AppNavigator
) : LinkHandler2 {

    override fun handleLink(uri: String): Boolean {
        globalNavigator.navigate(NavigationEvent.ExternalLink(uri))
        return true
    }
}
