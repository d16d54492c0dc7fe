package app.webview2

import com.ixlelia.lhgroupapp.webview.error.UnknownMessage
import json.JsonAdapter
import reporting.ErrorReporter

/**
 * Logs an error event for unexpected JavaScript messages received from the web page.
 *
 * The class attempts to parse an incoming JS string into a [UnknownMessage] object. This parsing
 * is best-effort and should not throw on malformed JSON. The parsed type, or "-" when it cannot
 * be read, is logged by [ErrorReporter].
 */
class UnknownWebMessageLogger(
    private val jsonAdapter: JsonAdapter,
    private val errorReportLogger: ErrorReporter,
) {
    /**
     * Used both for a missing type and for a parse failure, so the two look the same in logs.
     */
    private val fallbackType = "-"

    /**
     * Logs a web message received by JS interface.
     *
     * @param details The message details in JSON format.
     * @param source A string identifying the source of the type message.
     */
    fun reportUnknown(details: String?, source: String) {
        // parseType never throws, so the log line is always written.
        val type = parseType(details)
        errorReportLogger.logMessage("Unknown web message type: $type in $source")
    }

    private fun parseType(message: String?): String {
        return try {
            // A null result or a null type falls back to "-".
            jsonAdapter.fromJson(message, UnknownMessage::class.java)?.type ?: fallbackType
        } catch (e: Exception) {
            fallbackType
        }
    }
}
