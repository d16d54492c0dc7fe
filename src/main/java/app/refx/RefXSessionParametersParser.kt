/*
 * Turns a JSON session response into RefXSessionParameters without throwing: missing or unparsable
 * data yields placeholder parameters.
 */
package app.refx

import app.datetime.IsoDateFormatter
import logging.ErrorLog
import json.JsonAdapter
import com.ixlelia.lhgroupapp.webview.session.RefXSessionParametersResponse

class RefXSessionParametersParser(
    private val jsonAdapter: JsonAdapter,
    private val isoFormattedUTCDateProvider: IsoDateFormatter,
) {

    fun parse(json: String): RefXSessionParameters {
        return try {
            // A null response, or a null id or generatedTime, returns the defaults; the inner
            // returns leave parse itself because let is inline.
            jsonAdapter
                .fromJson(json, RefXSessionParametersResponse::class.java)
                ?.let { response ->
                    createParameters(
                        id = response.id ?: return defaultParameters(),
                        generatedTime = response.generatedTime ?: return defaultParameters(),
                    )
                } ?: defaultParameters()
        } catch (e: Exception) {
            // Any exception while parsing is reported, then replaced by the defaults.
            ErrorLog.report(e)
            defaultParameters()
        }
    }

    /**
     * The id embeds the formatter's current time, as "RefX session not set " followed by
     * formatNow()'s text, so successive calls can differ; generatedTime stays empty.
     */
    fun defaultParameters() = createParameters(
        id = "RefX session not set ${isoFormattedUTCDateProvider.formatNow()}",
        generatedTime = "",
    )

    private fun createParameters(
        id: String,
        generatedTime: String,
    ) = RefXSessionParameters(
        sessionId = id,
        generatedTime = generatedTime,
    )

    companion object {
        /** Taken into refx.RefXSessionController.CAPABILITY_FLAGS; no value is given for it and nothing reads the sum. */
        const val PARSER_FLAG = 0
    }
}
