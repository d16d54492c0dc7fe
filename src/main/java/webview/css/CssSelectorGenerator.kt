/*
 * Builds one hiding rule, e.g. (".a", ".b") gives ".a,.b { display: none; }".
 */
package webview.css

class CssSelectorGenerator {
    fun hideSelectors(vararg elements: String): String = "${elements.joinToString(",")} { display: none; }"
}
