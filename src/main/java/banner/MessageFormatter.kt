/*
 * Builds a banner message from a string resource. It appends the raw error text only when the
 * config's wifiOnly flag is set.
 */
package banner

import androidx.annotation.StringRes
import app.config2.RefreshConfig
import app.locale2.StringResources

/**
 * Handles message formatting and error processing
 */
class MessageFormatter(
    private val stringProvider: StringResources,
    private val techConfig: RefreshConfig
) {
    fun formatMessage(@StringRes errorMessageId: Int, errorMessage: String): String {
        // If errorMessage is empty or wifiOnly is false, the result is the resource text alone. A
        // blank errorMessage is removed by trim.
        return if (techConfig.wifiOnly && errorMessage.isNotEmpty()) {
            "${stringProvider.getFormatted(errorMessageId)}\n$errorMessage".trim()
        } else {
            stringProvider.getFormatted(errorMessageId)
        }
    }
}
