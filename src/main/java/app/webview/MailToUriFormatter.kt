/*
 * Adds a mailto: prefix to a raw address unless one is already there.
 */
package app.webview

class MailToUriFormatter {

    fun formatMailTo(uri: String): String {
        return if (!uri.startsWith(prefix = "mailto:")) "mailto:$uri" else uri
    }

    companion object
}
