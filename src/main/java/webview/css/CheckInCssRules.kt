/*
 * Maps URL patterns to CSS that hides page chrome on check-in, safe-travel, travel-regulations and
 * fallback-path pages. The check-in regex comes from the matcher, and the travel-regulations regex
 * and fallback path come from the config.
 */
package webview.css

import app.staticpages.StaticPagesBase
import checkin.url.CheckInUrlMatcher

class CheckInCssRules(
    private val webViewConfig: StaticPagesBase,
    private val cssSelectorGenerator: CssSelectorGenerator,
    checkInUrlMatcher: CheckInUrlMatcher
) : CssInjectionRules {
    private val checkInPattern = checkInUrlMatcher.pattern
    private val safeTravelPattern = ".*/safe-travel.*".toRegex()
    /**
     * Dots are escaped once, at construction, so dots in the fallback path match only literal
     * dots.
     */
    private val fallbackUrl = escapeDots(webViewConfig.fallbackPath)

    /**
     * The map is rebuilt on each read, and the optional fallback rule is appended after the three
     * fixed entries.
     */
    override val rules: Map<Regex, String>
        get() = mapOf(
            checkInPattern to cssSelectorGenerator.hideSelectors(".site-header", ".site-footer", ".breadcrumb", ".footer-links", ".footer-copyright"),
            safeTravelPattern to cssSelectorGenerator.hideSelectors(".app-header-content", ".app-footer-content"),
            webViewConfig.travelRegulationsPattern to "header { visibility: hidden; } footer { display: none; } .header-height-top-space { margin-top: 0; }",
        ) + checkInRules()

    // Turns `{...}` placeholders in the fallback path into wildcards
    private fun checkInRules(): List<Pair<Regex, String>> =
        if (fallbackUrl.isNotBlank()) {
            fallbackUrl
                .replace("\\{[^}]*\\}".toRegex(), "\\.\\*")
                .run { plus(".*").toRegex() }
                .run { listOf(this to cssSelectorGenerator.hideSelectors(".row")) }
        } else {
            emptyList()
        }

    private fun escapeDots(url: String) = url.replace(".", "\\.")
}
