/*
 * Builds the no-network error dialog model from localized strings, and adds the caller's detail
 * message only when the configuration's wifiOnly flag is set.
 */
package app.webview

import app.config2.RefreshConfig
import app.locale2.StringResources
import app.resources3.R
import app.webview2.WebViewErrorUiModel

class ErrorDialogFactory(
    private val stringProvider: StringResources,
    private val techConfig: RefreshConfig,
) {
    fun buildErrorDialog(message: String?): WebViewErrorUiModel {
        val dialogMessage = with(stringProvider) {
            // Detail is added only when wifiOnly is true and message is non-empty: "timeout" gives
            // the base text, a newline, then "timeout". Null or "" gives the base text alone.
            if (techConfig.wifiOnly && !message.isNullOrEmpty()) {
                "${getFormatted(R.string.alert_msg_no_network_connection)}\n$message"
            } else {
                getFormatted(R.string.alert_msg_no_network_connection)
            }
        }
        return WebViewErrorUiModel(title = stringProvider.getFormatted(R.string.alert_title_no_network_connection), message = dialogMessage)
    }
}
