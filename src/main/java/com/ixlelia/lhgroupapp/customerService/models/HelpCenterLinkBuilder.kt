/*
 * Builds and inspects help-center URLs for customer-service options. The find methods take the
 * first link matching a method, rewrite its URL through buildLink with a ref from the injected
 * GroupAppKeys, and return a copy; on failure they report a ContactOptionLinkException to ErrorLog
 * and return a default HelpCenterOptionLinkModel rather than throw. The remaining methods encode
 * query strings from bound data or read single query values.
 */
package com.ixlelia.lhgroupapp.customerService.models

import android.net.Uri
import androidx.core.net.toUri

import kotlin.text.endsWith

import app.booking.Hashes
import app.ivr.HelpCenterBoundData
import app.ivr.HelpCenterOptionLinkModel
import app.webview.GroupAppKeys

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

import logging.ErrorLog

class HelpCenterLinkBuilder(private val userAgent: GroupAppKeys) {

    companion object

    // Adds the path extension (if not already part of the link) and any query parameters the link does not carry yet
    private fun buildLink(
        link: String,
        pathExtension: String? = null,
        queryParams: Map<String, String>? = null
    ): String {
        val originalUri = link.toUri()
        val oldPath = originalUri.path.orEmpty()
        // Worked example: path /help/form with extension solo_continue becomes
        // /help/form.solo_continue; a path already ending in solo_continue is kept as is.
        val shouldAppendExtension = pathExtension != null && !oldPath.endsWith(pathExtension)
        val pathWithExtension = if (shouldAppendExtension) {
            "$oldPath.$pathExtension"
        } else {
            oldPath
        }
        // Only names absent from the original query are appended, so a value already in the link
        // wins over the one passed in.
        val uriWithParam = originalUri.buildUpon().apply {
            queryParams?.forEach { (paramName, paramValue) ->
                if (originalUri.getQueryParameter(paramName) == null) {
                    appendQueryParameter(paramName, paramValue)
                }
            }
        }.build()
        // Replacing the path on the second builder keeps the query built above along with the
        // scheme, authority and fragment of the link.
        return uriWithParam.buildUpon()
            .path(pathWithExtension)
            .build()
            .toString()
    }

    /**
     * Uri.Builder encodes each name and value; with no params the built URI has no encoded query,
     * so the result falls back to Hashes.emptyString().
     */
    private fun encodeQuery(params: List<Pair<String, String>>): String {
        return Uri.Builder().run {
            for (param in params) {
                appendQueryParameter(param.first, param.second)
            }
            build()
        }.encodedQuery ?: Hashes.emptyString()
    }

    /**
     * The when covers every enum constant with no else, so a new link type will not compile until
     * handled here. BOOKING_INFO yields recLoc then lastName, both encoded; the other types give
     * the empty-query result.
     */
    fun buildQueryForLink(link: HelpCenterOptionLinkModel, boundData: HelpCenterBoundData): String {
        return when (link.paramType) {
            HelpCenterOptionLinkType.BOOKING_INFO -> {
                val pnr = boundData.pnr
                val lastName = boundData.lastName
                val params = listOf("recLoc" to pnr, "lastName" to lastName)
                encodeQuery(params)
            }
            HelpCenterOptionLinkType.CHAT_BOT -> {
                encodeQuery(emptyList())
            }
            HelpCenterOptionLinkType.NONE -> {
                encodeQuery(emptyList())
            }
        }
    }

    fun findChatAssistantLink(
        chatOption: CustomerServiceOption.LinksOption,
        method: HelpCenterOptionLinkMethod
    ): HelpCenterOptionLinkModel {
        // first throws when no link has the method; runCatching turns that, or any error from
        // buildLink, into a report and a default model.
        return runCatching {
            chatOption.links
                .first { it.method == method }
                .let { link ->
                    val url = buildLink(
                        link.url.toString(),
                        null,
                        mapOf("title" to "hidden", "in_app" to "true", "ref" to userAgent.groupAppHelpCenterId)
                    )
                    // copy keeps every other field of the matched link and swaps only the URL.
                    link.copy(url = url)
                }
        }.onFailure {
            ErrorLog.report(ContactOptionLinkException.ChatAssistantLinkNotFound())
        }.getOrDefault(HelpCenterOptionLinkModel())
    }

    fun getLanguageParam(url: String): String {
        // Android's getQueryParameter throws on a non-hierarchical URI, which is the case that
        // gets reported; a merely absent language parameter returns the empty fallback without a
        // report.
        return runCatching { url.toUri().getQueryParameter("language") ?: Hashes.emptyString() }
            .onFailure {
                ErrorLog.report(ContactOptionLinkException.LinkStartParamNotFound())
            }
            .getOrDefault(Hashes.emptyString())
    }

    fun getStartParam(url: String): String {
        return runCatching { url.toUri().getQueryParameter("start") ?: Hashes.emptyString() }
            .onFailure {
                ErrorLog.report(ContactOptionLinkException.LinkStartParamNotFound())
            }
            .getOrDefault(Hashes.emptyString())
    }

    fun findSelfServiceLink(
        selfService: CustomerServiceOption.SelfService,
        method: HelpCenterOptionLinkMethod
    ): HelpCenterOptionLinkModel {
        return runCatching {
            selfService.links
                .first { it.method == method }
                .let { link ->
                    val url = when (link.websiteCategory) {
                        HelpCenterWebsiteCategory.AIR_EM -> {
                            buildLink(
                                link.url.toString(),
                                "solo_continue",
                                mapOf("ref" to userAgent.groupAppHelpCenterId),
                            )
                        }
                        HelpCenterWebsiteCategory.MMB,
                        HelpCenterWebsiteCategory.BAGGAGE,
                        HelpCenterWebsiteCategory.LUFTHANSA_TRAVEL_REGULATIONS,
                        HelpCenterWebsiteCategory.SWISS_TRAVEL_REGULATIONS,
                        HelpCenterWebsiteCategory.AUSTRIAN_TRAVEL_REGULATIONS -> {
                            buildLink(
                                link.url.toString(),
                                pathExtension = null,
                                mapOf("ref" to userAgent.groupAppHelpCenterId),
                            )
                        }
                        else -> link.url.toString()
                    }
                    link.copy(url = url)
                }
        }.onFailure {
            ErrorLog.report(ContactOptionLinkException.SelfServiceLinkNotFound())
        }.getOrDefault(HelpCenterOptionLinkModel())
    }

    /**
     * Returns false for an empty list.
     */
    fun hasPostLink(links: List<HelpCenterOptionLinkModel>) =
        links.any { it.method == HelpCenterOptionLinkMethod.POST }
}
