/*
 * Moshi model of a URL request whose method and url are required, while headers default to an
 * empty map.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class UrlRequestSduiResponse2(
    @Json(name = "method") override val method: RequestMethodSduiResponse2,
    @Json(name = "type") @Transient override val type: String = "urlRequest",
    @Json(name = "url") val url: String,
    @Json(name = "headers") override val headers: Map<String, String> = emptyMap()
) : RequestSduiResponse2
