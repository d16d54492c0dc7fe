/*
 * An action that opens the request's address in the web screen named by providerId. type is
 * transient with a fixed default, so it always stays "showWebScreen". A missing isDisabled becomes
 * false, but an explicit null stays null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The action that opens a web page in the named web screen (as ShowWebScreenSduiResponse2).
 */
data class ShowWebScreenDraneFenComponentResponse(
    @Json(name = "tracking") override val tracking: TrackingDraneFenComponentResponse,
    @Json(name = "type") @Transient override val type: String = "showWebScreen",
    @Json(name = "providerId") val providerId: ProviderId,
    @Json(name = "request") val request: UrlRequestDraneFenComponentResponse,
    @Json(name = "isDisabled") override val isDisabled: Boolean? = false,
) : ActionV2DraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class ProviderId(val value: String) {
        @Json(name = "airEm") airEm("airEm"),
        @Json(name = "chatAssistant") chatAssistant("chatAssistant"),
        @Json(name = "externalBrowser") externalBrowser("externalBrowser"),
        @Json(name = "ixviLia") ixviLia("ixviLia"),
        @Json(name = "once") once("once"),
        @Json(name = "refX") refX("refX"),
    }
}
