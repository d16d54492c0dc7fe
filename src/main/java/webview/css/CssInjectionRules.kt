/*
 * Contract supplying CSS snippets, each keyed by the URL regex it applies to.
 */
package webview.css

interface CssInjectionRules {
    val rules: Map<Regex, String>
}
