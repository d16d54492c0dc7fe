package app.webview

import app.destination2.NavigationEvent
import app.navigation7.AppNavigator

/**
 * Handles mailto: links by dispatching them to the AppNavigator as MailTo objects.
 *
 * @see AppNavigator
 */
class MailLinkHandler(
    private val globalNavigator: AppNavigator,
    private val mailToUriFormatter: MailToUriFormatter,
) : LinkHandler2 {

    override fun handleLink(uri: String): Boolean {
        globalNavigator.navigate(NavigationEvent.MailTo(mailToUriFormatter.formatMailTo(uri)))
        return true
    }
}
