package app.help

import androidx.lifecycle.ViewModel
import app.help.webview.WebViewUrlBuilder

/** The help page's view model: the help web page's address for the app's country and language. */
class HelpViewModel internal constructor(private val helpWebUrlBuilder: WebViewUrlBuilder) : ViewModel() {

    val helpUrl: String
        get() = helpWebUrlBuilder.buildUrl()
}
