/*
 * Supplies two rules. Travel-regulations URLs get their header hidden, their footer removed and
 * their top spacing zeroed, and any URL containing "/safe-travel" gets its app header and footer
 * content hidden.
 */
package webview.css

import app.staticpages.StaticPagesBase

class SafeTravelFooterCssRules(
    private val webViewConfig: StaticPagesBase,
    private val cssSelectorGenerator: CssSelectorGenerator
) : CssInjectionRules {
    private val safeTravelPattern = ".*/safe-travel.*".toRegex()

    /**
     * The map is rebuilt on each read, and a URL matching both regexes receives both snippets,
     * joined in map order.
     */
    override val rules: Map<Regex, String>
        get() = mapOf(
            webViewConfig.travelRegulationsPattern to "header { visibility: hidden; } footer { display: none; } .header-height-top-space { margin-top: 0; }",
            safeTravelPattern to cssSelectorGenerator.hideSelectors(".app-header-content", ".app-footer-content")
        )
}
