package app.webview

/**
 * The layouts of the web view screens.
 */
object WebViewLayouts {
    val FRAGMENT_SUBPAGE: Int = webview.R.layout.fragment_subpage
}
