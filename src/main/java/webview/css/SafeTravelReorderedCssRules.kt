/*
 * Supplies the same two rules as the other safe-travel sets, with the safe-travel entry first,
 * which hides app header and footer content on "/safe-travel" URLs.
 */
package webview.css

import app.staticpages.StaticPagesBase

class SafeTravelReorderedCssRules(
    private val webViewConfig: StaticPagesBase,
    private val cssSelectorGenerator: CssSelectorGenerator
) : CssInjectionRules {
    private val safeTravelPattern = ".*/safe-travel.*".toRegex()

    /**
     * mapOf keeps insertion order, so when both regexes match, the safe-travel CSS precedes the
     * travel-regulations CSS in the joined output.
     */
    override val rules: Map<Regex, String>
        get() = mapOf(
            safeTravelPattern to cssSelectorGenerator.hideSelectors(".app-header-content", ".app-footer-content"),
            webViewConfig.travelRegulationsPattern to "header { visibility: hidden; } footer { display: none; } .header-height-top-space { margin-top: 0; }"
        )
}
