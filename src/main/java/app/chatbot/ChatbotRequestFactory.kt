/*
 * Builds the HttpRequest that the chatbot web view loads, based on how the chatbot was entered.
 * create chooses between a GET, a POST carrying encoded PNR fields, and a POST carrying raw post
 * data. Every builder uses the configured base URL when no url is given. Every builder also passes
 * the url through withQueryParams, which adds the ref and language parameters only when they are
 * missing. A PNR request without complete data is reported to ErrorLog and sent as a GET instead.
 */
package app.chatbot

import android.net.Uri
import app.locale2.ApplicationLocaleProvider
import logging.ErrorLog
import app.webview.GroupAppKeys
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry

class ChatbotRequestFactory(
    private val chatbotBaseUrl: ChatbotBaseUrl,
    private val customUserAgent: GroupAppKeys,
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {
    fun create(entryData: ChatbotEntryData): HttpRequest {
        // REGULAR ignores the entry url, the PNR data and the post data, and always loads the base
        // URL.
        return when (entryData.chatbotWayOfEntry) {
            ChatbotWayOfEntry.REGULAR -> buildGetRequest()
            ChatbotWayOfEntry.URL -> {
                val pnrData = entryData.pnrData
                val postData = entryData.postData
                when {
                    // PNR data takes priority over postData when both are set. An empty PNR falls
                    // through to postData, and with neither the request is a GET to entryData.url.
                    pnrData != null && !pnrData.isEmpty() -> buildPnrRequest(entryData.url, pnrData)
                    !postData.isNullOrEmpty() -> buildPostRequest(entryData.url, postData)
                    else -> buildGetRequest(entryData.url)
                }
            }
        }
    }

    fun buildGetRequest(url: String? = null): HttpRequest {
        return HttpRequest.Get(url = (url ?: chatbotBaseUrl.baseUrl).withQueryParams())
    }

    private fun buildPostRequest(url: String?, postData: String): HttpRequest {
        return HttpRequest.Post(
            url = (url ?: chatbotBaseUrl.baseUrl).withQueryParams(),
            postData = postData.toByteArray(charset = Charsets.UTF_8)
        )
    }

    fun buildPnrRequest(url: String?, pnrData: ChatbotPnrData): HttpRequest {
        // Only complete PNR data produces a POST. Otherwise the error is reported and a GET to the
        // same url (or the base URL) is returned, so callers always receive a request.
        return if (pnrData.hasAllPnrData()) {
            HttpRequest.Post(
                url = (url ?: chatbotBaseUrl.baseUrl).withQueryParams(),
                postData = encodePnrQuery(pnrData = pnrData).toByteArray(charset = Charsets.UTF_8)
            )
        } else {
            ErrorLog
                .report(Throwable("chat bot entry data in POST is empty!"))
            buildGetRequest(url = url)
        }
    }

    /**
     * Produces a form-style body such as firstName=Ann%20Lee&lastName=...&filekey=...&start=...,
     * with Uri.Builder percent-encoding each value. A null encodedQuery becomes an empty body.
     */
    fun encodePnrQuery(pnrData: ChatbotPnrData): String {
        return Uri.Builder()
            .appendQueryParameter("firstName", pnrData.firstName)
            .appendQueryParameter("lastName", pnrData.lastName)
            .appendQueryParameter("filekey", pnrData.pnr)
            .appendQueryParameter("start", pnrData.start)
            .build()
            .encodedQuery ?: ""
    }

    /**
     * Adds the set of common query params required by chatbot urls, namely
     *      - the client language (locale) from the preferences,
     *      - the client ref (custom user agent)
     * ... unless any of those are already set as part of the url itself.
     */
    private fun String.withQueryParams(): String {
        val uri = Uri.parse(this)
        val builder = uri.buildUpon()

        mapOf(
            PARAM_REF to customUserAgent.groupAppId,
            PARAM_LANGUAGE to applicationLocaleProvider.language
        ).forEach {
            val (n, v) = it
            // getQueryParameter returns null only when the name is absent. A url that already
            // carries language=de therefore keeps de and gets only ref appended, and an empty
            // existing value is also left unchanged.
            if (uri.getQueryParameter(n) == null) {
                builder.appendQueryParameter(n, v)
            }
        }

        return builder.build().toString()
    }

    private companion object {
        const val PARAM_LANGUAGE = "language"
        const val PARAM_REF = "ref"
    }
}
