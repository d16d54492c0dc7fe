/*
 * Wraps CSS text in JavaScript that creates a style element, fills it through styleSheet.cssText
 * when that property exists or through a text node otherwise, and appends it to the first head
 * element.
 */
package webview.css

class CssStyleAppender {
    fun wrapInScript(cssStyle: String) = when {
        // Empty CSS yields an empty script, so nothing is injected when no rule matched.
        cssStyle.isEmpty() -> ""
        else -> """
                function injectGroupAppStyles(styles) {
                var css = document.createElement('style');
                css.type = 'text/css';
            
                if (css.styleSheet){
                    css.styleSheet.cssText = styles;
                }
                else{
                    css.appendChild(document.createTextNode(styles));
                }
            
                document.getElementsByTagName("head")[0].appendChild(css);
            }

            var styles = '$cssStyle';
            injectGroupAppStyles(styles);
        """.trimIndent()
    }
}
