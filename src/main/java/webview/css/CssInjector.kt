/*
 * Builds the injection script for a URL by joining the CSS of every rule whose regex matches it
 * and wrapping that CSS through CssStyleAppender.
 */
package webview.css

class CssInjector(
    private val cssInjectionRules: CssInjectionRules,
    private val cssStyleAppender: CssStyleAppender
) {
    fun buildScript(url: String): String {
        // Regex.matches requires the whole URL to match, so the patterns need leading or trailing
        // wildcards.
        val matchingRules = cssInjectionRules.rules.entries.filter {
            it.key.matches(url)
        }
        val css = matchingRules.joinToString(" ") { it.value }
        return cssStyleAppender.wrapInScript(css)
    }

    /** Reads the booking page's session parameters, as JSON. */
    fun sessionParametersScript(): String = "JSON.stringify(window.sessionParameters || {})"
}
