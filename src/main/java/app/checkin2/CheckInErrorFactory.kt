/*
 * Builds the WebViewErrorUiModel values shown for check-in failures. Most public methods pick a
 * title and message resource, format them through the string provider, and attach the matching
 * CheckInError's toString as the subtitle. Messages about a specific flight take the operating
 * airline's IATA code as a format argument. Raw error messages go to the injected
 * ErrorDialogFactory instead, and the not-yet-open case builds a model with no subtitle.
 */
package app.checkin2

import app.locale2.StringResources
import app.resources3.ResourceIds
import app.webview.ErrorDialogFactory
import app.webview2.WebViewErrorUiModel
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError

class CheckInErrorFactory(
    private val stringProvider: StringResources,
    private val webViewErrorUiModelFactory: ErrorDialogFactory
) {

    /**
     * Shared by the data-mismatch and empty-URL cases. Both use the same generic title and
     * airline-specific message and differ only in the reason text placed in the subtitle.
     */
    private fun createError(
        operatingAirlineIata: String,
        reason: String
    ): WebViewErrorUiModel {
        val title = stringProvider.getFormatted(ResourceIds.checkInErrorTitle)
        val message =
            stringProvider.getFormatted(ResourceIds.checkInErrorMessage, operatingAirlineIata)
        val subtitle = reason
        return WebViewErrorUiModel(title, message, subtitle)
    }

    fun akamaiError(): WebViewErrorUiModel {
        val title = stringProvider.getFormatted(ResourceIds.akamaiErrorTitle)
        val message = stringProvider.getFormatted(ResourceIds.akamaiErrorMessage)
        val subtitle = CheckInError.CheckInAkamaiError.toString()
        return WebViewErrorUiModel(title, message, subtitle)
    }

    fun dataMismatchError(operatingAirlineIata: String): WebViewErrorUiModel =
        createError(operatingAirlineIata, CheckInError.CheckInDataMismatch.toString())

    fun emptyUrlError(operatingAirlineIata: String): WebViewErrorUiModel =
        createError(operatingAirlineIata, CheckInError.CheckInEmptyUrl.toString())

    fun notPossibleError(operatingAirlineIata: String): WebViewErrorUiModel {
        val title = stringProvider.getFormatted(ResourceIds.checkInNotPossibleTitle)
        val message =
            stringProvider.getFormatted(ResourceIds.checkInNotPossibleMessage, operatingAirlineIata)
        val subtitle = CheckInError.CheckInNotPossible.toString()
        return WebViewErrorUiModel(title, message, subtitle)
    }

    /**
     * Skips the string resources entirely, so the dialog content comes from whatever the
     * ErrorDialogFactory builds from the raw message.
     */
    fun errorFromMessage(errorMessage: String): WebViewErrorUiModel =
        webViewErrorUiModelFactory.buildErrorDialog(errorMessage)

    fun windowClosedError(): WebViewErrorUiModel {
        val title = stringProvider.getFormatted(ResourceIds.checkInWindowClosedTitle)
        val message = stringProvider.getFormatted(ResourceIds.checkInWindowClosedMessage)
        val subtitle = CheckInError.CheckInWindowClosed.toString()

        return WebViewErrorUiModel(title, message, subtitle)
    }

    fun notYetOpenError(operatingAirlineIata: String): WebViewErrorUiModel {
        val title = stringProvider.getFormatted(ResourceIds.checkInNotYetOpenTitle)
        val message =
            stringProvider.getFormatted(ResourceIds.checkInNotYetOpenMessage, operatingAirlineIata)
        // Uses the two-argument constructor, so unlike the other cases this model carries no
        // reason subtitle.
        return WebViewErrorUiModel(title, message)
    }
}
