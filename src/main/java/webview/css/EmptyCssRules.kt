/*
 * Rule set with no entries, so CssInjector builds an empty script for every URL.
 */
package webview.css

class EmptyCssRules : CssInjectionRules {
    override val rules: Map<Regex, String> = mapOf()
}
