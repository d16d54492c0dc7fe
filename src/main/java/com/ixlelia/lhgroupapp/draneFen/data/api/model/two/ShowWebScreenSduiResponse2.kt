/*
 * Moshi maps the tracking, providerId, request and isDisabled JSON fields into this server-driven
 * action that opens a web screen. The type property is pinned by its default to showWebScreen, so
 * code working with ActionV2SduiResponse2 can branch on it. An isDisabled that is missing from the
 * JSON falls back to false.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ShowWebScreenSduiResponse2(
    @Json(name = "tracking")
    override val tracking: TrackingSduiResponse2,
    @Transient
    @Json(name = "type")
    override val type: String = "showWebScreen",
    @Json(name = "providerId")
    val providerId: ProviderId,
    @Json(name = "request")
    val request: UrlRequestSduiResponse2,
    @Json(name = "isDisabled")
    override val isDisabled: Boolean? = false,
) : ActionV2SduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class ProviderId(val value: String) {
        @Json(name = "airEm")
        airEm("airEm"),
        @Json(name = "chatAssistant")
        chatAssistant("chatAssistant"),
        @Json(name = "externalBrowser")
        externalBrowser("externalBrowser"),
        @Json(name = "ixviLia")
        ixviLia("ixviLia"),
        @Json(name = "once")
        once("once"),
        @Json(name = "refX")
        refX("refX"),
    }
}
