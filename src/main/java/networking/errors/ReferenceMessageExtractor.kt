/*
 * Pulls a message from an HTTP error body: the text after the first Reference marker up to the
 * next newline, decoded from HTML to plain text.
 */
package networking.errors

import androidx.core.text.HtmlCompat
import app.oneid.error.ErrorMessageMapper
import app.booking.emptyString
import retrofit2.HttpException

class ReferenceMessageExtractor : ErrorMessageMapper {

    private val marker = "Reference"

    override fun toMessage(throwable: Throwable): String? = when (throwable) {
        is HttpException -> {
            val errorStringParts = (throwable.response()?.errorBody()?.string() ?: emptyString()).split(marker)

            // Null when the marker is absent, including for an empty body.
            if (errorStringParts.size > 1)
                HtmlCompat.fromHtml(errorStringParts[1].split("\n")[0], HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            else
                null
        }
        else -> null
    }
}
