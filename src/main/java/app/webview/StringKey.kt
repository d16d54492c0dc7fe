package app.webview

import app.resources3.R

/** String resource ids of the web views' texts, read through StringResources.getFormatted. */
object StringKey {
    /** The help pages' path, the last segment of the help web view URL (app.help.webview.WebViewUrlBuilder). */
    val WEBVIEW_PATH: Int = R.string.help_webview_path
}
