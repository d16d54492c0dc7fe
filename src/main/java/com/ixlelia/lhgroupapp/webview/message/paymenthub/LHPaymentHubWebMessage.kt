/*
 * Sealed set of payment hub web messages, each with a type label that is exposed as a field.
 * ExternalLink carries a url and has a generated adapter, and Unknown is the result parsing falls
 * back to.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("HasPlatformType", "MaxLineLength")
sealed class LHPaymentHubWebMessage(@Json(name = TYPE) val type: String) {

    @JsonClass(generateAdapter = true)
    data class ExternalLink(@Json(name = "url") val url: String) : LHPaymentHubWebMessage(EXTERNAL_LINK)

    object Unknown : LHPaymentHubWebMessage(UNKNOWN)

    companion object {

        const val TYPE = "type"

        const val EXTERNAL_LINK = "PHubExternalLink"
        private const val UNKNOWN = "PHubUnknown"
    }
}
