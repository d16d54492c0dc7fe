/*
 * Routes a link by its scheme and returns whether it was claimed. mailto goes to MailLinkHandler,
 * tel returns true with no action here, and anything else returns false.
 */
package app.webview

class LinkHandler(private val mailLinkHandler: MailLinkHandler, private val linkDetector: LinkDetector) {

    fun handleLink(uri: String): Boolean {
        return when {
            linkDetector.isMailLink(uri) -> mailLinkHandler.handleLink(uri)
            linkDetector.isTelLink(uri) -> true
            else -> false
        }
    }
}
